package app.ids.warmup

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import t6.internalIdClasses
import t6.isRepeatable
import w5.combineAll

internal class IdWarmupTask internal constructor(
    private val manager: IdManager,
) {
    /** Warms up every repeatable internal id in parallel and combines the outcomes. */
    suspend fun warmupRepeatableTask() = coroutineScope {
        // coroutineScope waits for every warmup; if one fails, the others are cancelled and its
        // exception is rethrown.
        combineAll(internalIdClasses.filter(::isRepeatable).map { async { manager.warmup(it) } }.awaitAll())
    }
}
