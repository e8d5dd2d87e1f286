package app.data.store

import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [throwable] wrapped into a [Result.Failure] to this [FlowCollector].
 */
private suspend fun FlowCollector<Result<Throwable, Any?>>.eitherDataCollector(throwable: Throwable) =
    emit(Result.Failure(throwable))
