/*
 * Runs blocks concurrently and returns results in argument order; any failure cancels the others.
 */
package app.flow

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun executeInParallel(vararg block: suspend () -> Any): List<Any> =
    coroutineScope { block.asList().map { async { it() } }.awaitAll() }
