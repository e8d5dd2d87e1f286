/*
 * Suspending config load with no return value; callers learn of failure only through thrown
 * exceptions.
 */
package app.provider

interface ConfigLoader {

    suspend fun loadConfig()
}
