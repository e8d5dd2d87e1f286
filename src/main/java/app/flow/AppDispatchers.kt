/*
 * Supplies coroutine dispatchers for main, IO and computation work.
 */
package app.flow

import kotlinx.coroutines.CoroutineDispatcher

interface AppDispatchers {
    fun main(): CoroutineDispatcher

    fun io(): CoroutineDispatcher

    fun computation(): CoroutineDispatcher
}
