/*
 * Runs one polling upload pass: downloads pending events from the SyncRepository, maps them with a
 * jitter from the uptime clock, sends them through the EventSender and passes them back to
 * source.upload once delivered. Unlike the on-demand variant, no path stops the loop or reports a
 * status.
 */
package app.pico.upload

import app.clock.UptimeSecondsClock
import app.flow.FlowSource
import app.flow.RetryStrategy
import app.flow.RetryStrategy.RepeatStrategy
import app.pico2.EventSender
import app.pico2.EventSender.SendResult
import data.repository.SyncRepository
import app.result.Result as Outcome
import pico.PicoEventMapper

/**
 * Implements [FlowSource] by composing a [SyncRepository], [EventSender], and [PicoEventMapper]
 */
internal class PollingPicoEventUploader<T>(
    private val source: SyncRepository,
    private val uploadRepository: EventSender,
    private val eventMapper: PicoEventMapper
) : FlowSource<Unit> {
    /**
     * Provides the value passed to the [PicoEventMapper]
     */
    private val jitterProvider: () -> Double = UptimeSecondsClock

    override suspend fun produce(): RetryStrategy<Unit> {
        source
            .download()
            .let { eventsResult ->
                if (eventsResult is Outcome.Failure) {
                    // Non-local return: a failed download skips the send but still repeats.
                    return RepeatStrategy(Unit)
                }
                (eventsResult as Outcome.Success).value
            }.also { events ->
                if (events.isEmpty()) {
                    // An empty batch repeats too, so polling goes on while nothing is pending.
                    return RepeatStrategy(Unit)
                }
                val jitter = jitterProvider()
                val networkEvents = events.map { eventMapper.toNetworkEvent(it, jitter) }
                when (val result = uploadRepository.sendEvents(networkEvents)) {
                    is Outcome.Failure -> {
                        // Accepted is handled as delivered despite the Failure wrapper; Rejected
                        // does nothing, so those events are not passed to source.upload.
                        when (result.error) {
                            is SendResult.Accepted -> {
                                source.upload(events)
                            }

                            is SendResult.Rejected -> {}
                        }
                    }

                    is Outcome.Success -> {
                       source.upload(events)
                    }
                }
            }

        // Repeat regardless of the upload outcome
        return RepeatStrategy(Unit)
    }
}
