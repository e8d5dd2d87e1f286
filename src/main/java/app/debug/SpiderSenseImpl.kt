/*
 * Collects debug events and turns each into a stored record. log only enqueues a TrackDebugEvent
 * action; the actor's handler later adds device info, a source, a timestamp and merged provider
 * attributes, builds the complete event through eventStore, and hands it to the persister. Each
 * stage runs inside runCatching, and its failures are logged through DebugLogger rather than
 * thrown. A device-info failure drops the event, and a conversion failure skips persisting. The
 * info-provider set is changed only inside the handler, through RegisterInfoProvider actions.
 */
package app.debug

import analytics.AnalyticsParams
import app.context.AppContextHolder
import app.debugdata.DebugError
import app.debugdata.DebugEventData
import app.debugdata.DebugLogger
import app.debugdata.InternalErrorType
import app.debugdata.Severity
import app.debugevent.BaseDebugEvent
import app.clock.EpochSecondsClock
import app.debugevent.UuidProvider
import app.device.DeviceInfoSource
import logging.LogEvent as DebugEvent
import app.flow.DispatcherHolder
import app.flow.DispatcherProvider as DispatcherSource
import app.flow.MessageSink
import app.result.Result
import app.result.getOrNull
import app.result.AsyncResults
import app.tasks.ActorImpl
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

internal class SpiderSenseImpl(
  private val deviceContext: DebugModule,
  private val eventStore: (DebugEvent, DebugEventData) -> CompleteDebugEvent,
  private val persister: DebugEventPersister,
  private val logger: (String) -> Unit,
  dispatcherSource: DispatcherHolder,
) : BaseDebugEvent() {
  private val actor: MessageSink<Action>
  private val sourceProvider: () -> String = UuidProvider
  private val timestampProvider: () -> Double = EpochSecondsClock
  /**
   * mutableSetOf keeps registration order, which fixes the merge order in
   * retrieveInfoFromProviders, and it ignores a second add of the same lambda instance.
   */
  private val infoProviders = mutableSetOf<(suspend () -> AnalyticsParams)>()

  init {
    // The cast is unchecked, so a dispatcherSource that is not a DispatcherProvider makes
    // construction throw.
    val dispatcher = (dispatcherSource as DispatcherSource).dispatcher

    actor =
      ActorImpl<Action>(
          handler = { action ->
            when (action) {
              is Action.TrackDebugEvent -> {
                // This cast sits outside runCatching, so a deviceContext that is not an
                // AppContextHolder throws from the handler instead of being logged.
                val context = (deviceContext as AppContextHolder).context
                val singletons = DebugModule.DebugSingletons

                val deviceInfoResult =
                  AsyncResults.runCatching {
                    // store is the lazily built shared ThemeStore, and its language, currency and
                    // system properties fill the device info.
                    singletons.store.run {
                      DebugEventData.DeviceInfo(
                        deviceName = DeviceInfoSource.deviceModel(context),
                        deviceOS = DeviceInfoSource.osVersion(context),
                        language = language,
                        currency = currency,
                        system = system,
                        sourceSurface = system.split("_").first(),
                      )
                    }
                  }

                when (deviceInfoResult) {
                  is Result.Failure -> {
                    DebugLogger.log(
                      DebugError(
                        source = "DeviceInfoProvider",
                        severity = Severity.Warning,
                        type = InternalErrorType.Other,
                        message = "Device info could not be retrieved. More info in throwable.",
                        throwable = deviceInfoResult.error,
                      ))
                    // Without device info the event is dropped: nothing is built or persisted, and
                    // only the warning above is logged.
                    return@ActorImpl Unit
                  }
                  is Result.Success -> {}
                }

                val deviceInfo = deviceInfoResult.value
                val event = action.debugEvent

                // Source, timestamp and provider attributes are gathered inside the same
                // runCatching as eventStore, so a throw from any of them becomes one Failure whose
                // message names the event.
                val completeEventResult =
                  when (
                    val result =
                      AsyncResults.runCatching {
                        val source = sourceProvider()
                        val timestamp = timestampProvider()
                        val attributes = retrieveInfoFromProviders()
                        eventStore(
                          event,
                          DebugEventData(
                            source = source,
                            timestamp = timestamp,
                            deviceInfo = deviceInfo,
                            data = attributes,
                          ),
                        )
                      }
                  ) {
                    is Result.Failure ->
                      Result.Failure(
                        DebugError(
                          source = "SpiderSenseImpl",
                          severity = Severity.Warning,
                          type = InternalErrorType.Other,
                          message =
                            "Unable to convert ${event.name} into a CompleteDebugEvent. ",
                          throwable = result.error,
                        ))
                    is Result.Success -> result
                  }
                // A conversion failure is logged here and then passed through as persistResult, so
                // persist is never called for it.
                if (completeEventResult is Result.Failure) {
                  DebugLogger.log(completeEventResult.error)
                }

                // Persist
                val persistResult =
                  when (completeEventResult) {
                    is Result.Failure -> completeEventResult
                    is Result.Success -> persister.persist(completeEventResult.value)
                  }
                when (persistResult) {
                  is Result.Failure -> {
                    DebugLogger.log(persistResult.error)
                  }
                  is Result.Success -> {
                    // The logger callback hears only about events the persister accepted.
                    logger("Event persisted locally: ${event.name}.")
                  }
                }
              }
              is Action.RegisterInfoProvider -> {
                // Registration goes through the actor, so this is the only place the set is
                // changed.
                infoProviders.add(action.infoProvider)
              }
            }
          },
          dispatcherProvider = dispatcher,
        )
        .apply { start() }
  }

  /**
   * Returns once the action is accepted, before the event is built or persisted, so the queue
   * message does not mean the event was stored.
   */
  override fun log(debugEvent: DebugEvent) {
    actor.accept(Action.TrackDebugEvent(debugEvent))
    logger("Event added to local queue: ${debugEvent.name}")
  }

  sealed class Action {
    /** Track a new event. */
    data class TrackDebugEvent(val debugEvent: DebugEvent) : Action()

    /** Register a new info provider. */
    data class RegisterInfoProvider(val infoProvider: suspend () -> AnalyticsParams) : Action()
  }

  /**
   * Runs each provider in registration order, logs and drops any that throw, and merges the rest
   * pairwise with +. With no providers, or none succeeding, reduceOrNull gives null and the
   * fallback applies.
   */
  private suspend fun retrieveInfoFromProviders() =
    infoProviders
        .map { provider ->
          val result = AsyncResults.runCatching { provider() }
          if (result is Result.Failure) {
            DebugLogger.log(
              DebugError(
                source = "SpiderSenseImpl",
                severity = Severity.Warning,
                type = InternalErrorType.Other,
                message = "A registered info provider threw an exception.",
                throwable = result.error,
              ))
          }
          result.getOrNull()
        }
        .filterNotNull()
        .reduceOrNull { acc, map -> acc + map }
        ?.entries ?: emptyMap()
}
