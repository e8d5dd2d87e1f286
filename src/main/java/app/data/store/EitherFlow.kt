package app.data.store

import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that wraps all the values emitted by [upstream] into a [Result.Success] and
 * forwards them to the downstream [FlowCollector].
 */
public class EitherFlow<T>(
    private val upstream: Flow<T>
) : Flow<Result<Throwable, T>> {
    /**
     * Only values are wrapped; an upstream exception is not caught here and propagates out of
     * collect.
     */
    override suspend fun collect(collector: FlowCollector<Result<Throwable, T>>) {
        upstream.collect {
            collector.emit(Result.Success(it))
        }
    }
}
