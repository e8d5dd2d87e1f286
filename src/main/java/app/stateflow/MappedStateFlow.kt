package app.stateflow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A [StateFlow] whose value is [transform] of the [source] value, computed on each read.
 */
class MappedStateFlow<S, T>(
    private val source: StateFlow<S>,
    private val transform: (S) -> T
) : StateFlow<T> {

    override val value: T
        get() = transform(source.value)

    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        source.map(transform).distinctUntilChanged().collect(collector)
        // A StateFlow never completes, so neither does its source.
        throw IllegalStateException("StateFlow completed")
    }
}
