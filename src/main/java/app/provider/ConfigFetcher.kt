/*
 * Suspending config fetch that returns Unit, so any outcome shows only through side effects or
 * exceptions.
 */
package app.provider

interface ConfigFetcher {

    suspend fun fetchConfig()
}
