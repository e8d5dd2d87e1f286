package app.data.store

import app.utils.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [throwable] wrapped into a [Result.Exception] to this [FlowCollector].
 */
private suspend fun FlowCollector<Result<Throwable, Any?>>.eitherDataCollector(throwable: Throwable) =
    emit(Result.Exception(throwable))
