/*
 * Supplies an OkHttp interceptor function that passes each request down the chain and writes one
 * debug log event for its outcome, tagged oracle and http.
 */
package app.oracle

import logging.DebugLogger
import logging.LogEvent
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each Oracle request with its response code, or its failure, to [debugLogger].
 */
internal class DebugLogSource(private val debugLogger: DebugLogger) : Source {
    override fun fetch(): (Interceptor.Chain) -> Response = { chain ->
        val request = chain.request()
        val tags = listOf("oracle", "http")
        try {
            // The event is logged only after proceed returns, so the message carries the final
            // status code, e.g. GET url -> 404, and error codes are logged at the default level.
            chain.proceed(request).also {
                debugLogger.log(
                    LogEvent(tags = tags, message = "${request.method} ${request.url} -> ${it.code}")
                )
            }
        } catch (e: Exception) {
            debugLogger.log(
                LogEvent(
                    level = LogEvent.Level.ERROR,
                    tags = tags,
                    message = "${request.method} ${request.url} failed: ${e.message}"
                )
            )
            // Rethrowing after logging hands the caller the original exception, so logging never
            // turns a failure into a response.
            throw e
        }
    }
}
