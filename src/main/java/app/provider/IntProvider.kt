/*
 * Suspending contract that yields a non-null Int, callable only from a coroutine.
 */
package app.provider

interface IntProvider {

    suspend fun fetchInt(): Int
}
