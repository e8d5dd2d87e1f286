/*
 * Deduplicates runs of task: callers arriving while a run is in flight await the same Deferred,
 * and once it finishes, on success or failure, the slot is cleared so the next call starts a fresh
 * run.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class RepeatableTaskImpl<T>(private val task: suspend () -> T) {
    suspend fun startOrWaitForResult(): T {
        val result = mutex.withLock {
            pendingResult ?: scope.async {
                try {
                    task()
                } finally {
                    mutex.withLock {
                        pendingResult = null
                    }
                }
            }.also {
                pendingResult = it
            }
        }

        return result.await()
    }

    private var pendingResult: Deferred<T>? = null

    /**
     * SupervisorJob keeps one failed run from cancelling the scope for later runs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val mutex = Mutex()
}
