/*
 * Retries concierge warm-up and reports the outcome as one completable idsReady log event, first
 * marked pending, then completed or failed. On the first successful warm-up it records an
 * ids_ready phenomenon on the shared Pico and reports based on the AAID lookup. If every attempt
 * fails, it reports failure with the errors collected from all attempts.
 */
package com.dormevan.ramen

import analytics.AnalyticsParams
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.concierge.Concierge
import if_.BaseEventLogger
import logging.LogEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pico.Pico
import app.result.Result

internal class RamenCreateWarmupCoroutine(
    private val eventReporter: BaseEventLogger,
    private val concierge: Concierge,
    private val experimentsRef: Ref.ObjectRef<Pico>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val event = LogEvent(tags = listOf("idsReady"))
    val pendingErrors = AnalyticsParams()
    eventReporter.completableEvents.pending(event, null)

    // Warms up the concierge up to 60 times, waiting 500 ms between attempts.
    repeat(60) { retry ->
      when (val result = concierge.warmUp()) {
        is Result.Failure -> {
          // Errors are keyed by zero-based attempt index, so the third failed attempt is stored
          // under "2".
          pendingErrors.putAttributes(retry.toString(), result.error.toAnalyticsParams())
        }
        is Result.Success -> {
          // Throwing here ends the coroutine before any completed or failed report, leaving the
          // event pending.
          val pico = experimentsRef.element
              ?: throw UninitializedPropertyAccessException("lateinit property pico has not been initialized")
          pico.registerPhenomenon("ids_ready", emptyMap())
          val info = AnalyticsParams().apply {
            putNumber("retries", retry)
            putAttributes("warmupErrors", pendingErrors)
          }
          // The AAID result picks the report: an error is CRITICAL, a null value is ERROR, and a
          // non-null value completes the event.
          when (val aaidResult = concierge.getId(Id.Predefined.External.AAID::class)) {
            is Result.Failure -> {
              eventReporter.completableEvents.failed(
                  event.copy(
                      level = LogEvent.Level.CRITICAL,
                      message = "AAID returns error after warmup succeeded.",
                      attributes = aaidResult.error.toAnalyticsParams() + info + (
                          AnalyticsParams().apply { putString("errorType", "erroredAAID") }
                      )
                  ),
                  null
              )
            }
            is Result.Success -> {
              if (aaidResult.value != null) {
                eventReporter.completableEvents.completed(
                    event.copy(message = "Ids ready event sent with success.", attributes = info),
                    null
                )
              } else {
                eventReporter.completableEvents.failed(
                    event.copy(
                        level = LogEvent.Level.ERROR,
                        message = "Warmup completed with AAID still returning null.",
                        attributes = info + (
                            AnalyticsParams().apply { putString("errorType", "nullAAID") }
                        )
                    ),
                    null
                )
              }
            }
          }
          // Non-local return from the inline repeat lambda, skipping both the delay and the final
          // failure report.
          return
        }
      }
      // The pause also follows the last failed attempt, so the final failure comes after about 60
      // × 500 ms = 30 seconds of waiting.
      delay(500)
    }
    eventReporter.completableEvents.failed(
        event.copy(
            level = LogEvent.Level.CRITICAL,
            message = "Warmup failed for 60 consecutive times.",
            attributes = AnalyticsParams().apply {
              putString("errorType", "warmupFailed")
              putAttributes("warmupErrors", pendingErrors)
              // Success reports the zero-based index, so a first-try success gives retries 0,
              // while total failure gives 60.
              putNumber("retries", 60)
            }
        ),
        null
    )
  }
}
