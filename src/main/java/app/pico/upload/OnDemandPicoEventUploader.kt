/*
 * Runs one upload pass for a periodic daemon: downloads pending events from the SyncRepository,
 * maps them to network events, sends them through the EventSender and passes them back to
 * source.upload once delivered. The returned RetryStrategy either stops or repeats with a
 * SyncStatus for the pass.
 */
package app.pico.upload

import app.clock.EpochSecondsClock
import app.clock.SyncOutcome.SyncStatus
import app.flow.FlowSource
import app.flow.RetryStrategy
import app.flow.RetryStrategy.RepeatStrategy
import app.flow.RetryStrategy.StopStrategy
import app.pico2.EventSender
import app.pico2.EventSender.SendResult
import data.repository.SyncRepository
import app.result.Result as Outcome
import pico.PicoEventMapper

/**
 * Implements [FlowSource] by composing a [SyncRepository], [EventSender], and [PicoEventMapper]
 */
internal class OnDemandPicoEventUploader<T>(
    private val source: SyncRepository,
    private val uploadRepository: EventSender,
    private val eventMapper: PicoEventMapper
) : FlowSource<SyncStatus> {
    /**
     * Provides the value passed to the [PicoEventMapper]
     */
    private val jitterProvider: () -> Double = EpochSecondsClock

    override suspend fun produce(): RetryStrategy<SyncStatus> {
        var status = SyncStatus.SUCCESS

        source
            .download()
            .let { eventsResult ->
                if (eventsResult is Outcome.Failure) {
                    // Non-local return from produce: a failed download ends the pass with
                    // REPOSITORY_ERROR before anything is sent.
                    return RepeatStrategy(SyncStatus.REPOSITORY_ERROR)
                }
                (eventsResult as Outcome.Success).value
            }.also { events ->
                if (events.isEmpty()) {
                    // Only an empty download stops the loop; every other path repeats.
                    return StopStrategy
                }
                // Read once, so every event in the batch gets the same jitter.
                val jitter = jitterProvider()
                val networkEvents = events.map { eventMapper.toNetworkEvent(it, jitter) }
                when (val result = uploadRepository.sendEvents(networkEvents)) {
                    is Outcome.Failure -> {
                        // A Failure wrapping Accepted is treated as delivered; only Rejected
                        // leaves the events out of source.upload and sets NETWORK_ERROR.
                        when (result.error) {
                            is SendResult.Accepted -> {
                                source.upload(events)
                            }

                            is SendResult.Rejected -> {
                                status = SyncStatus.NETWORK_ERROR
                            }
                        }
                    }

                    is Outcome.Success -> {
                       source.upload(events)
                    }
                }
            }
        return RepeatStrategy(status)
    }
}
