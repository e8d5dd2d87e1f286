/*
 * Suspending contract that yields a Boolean, so it can only be called from a coroutine.
 */
package app.provider

interface BooleanProvider {

    suspend fun fetchBoolean(): Boolean
}
