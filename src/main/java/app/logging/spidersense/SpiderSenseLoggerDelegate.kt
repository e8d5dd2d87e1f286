/*
 * Turns analytics events into debug log entries. handleEvent picks a branch by event type, takes
 * tags from getEventTags and error levels from mapErrorSeverity, and hands the entry to the debug
 * logger. App setup events go through the logger's completable-event calls with the event's id. A
 * keyboard settings tap runs a background check of a configured logging window and a stored
 * last-activation date. It logs a daily activation only when the stored date is on an earlier day,
 * under a mutex shared by all instances.
 */
package app.logging.spidersense

import analytics.AnalyticsParams
import app.analytics.events.AnalyticsEvent
import app.result.getOrNull
import app.events.EventHandler
import remote.AppSettings
import app.logging.DebugEventLogger
import logging.LogEvent
import app.logging.logEvent
import app.logging.domain.LastActivationDateUseCase as GetLastActivationLoggingDateUseCase
import app.logging.usecases.UpdateLastActivationLoggingDateUseCase
import app.oracle.usecases.GetLoggingAnalysisConfigurationUseCase as LoggingAnalysisConfigurationUseCase
import fonts.error.FontsError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException

class SpiderSenseLoggerDelegate(
    private val togglableSpiderSense: DebugEventLogger,
    private val getLastActivationLoggingDateUseCase: GetLastActivationLoggingDateUseCase,
    private val updateLastActivationLoggingDateUseCase: UpdateLastActivationLoggingDateUseCase,
    private val getLoggingAnalysisConfigurationUseCase: LoggingAnalysisConfigurationUseCase,
    private val appSettings: AppSettings
) : EventHandler {

    /**
     * Events that match no branch are ignored; only the settings-tap branch finishes after this
     * method returns.
     */
    override fun handleEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.AppSetupEvent -> {
                // AppSetup also records its trigger name; other setup events carry only their
                // tags.
                val logEvent = when (event) {
                    is AnalyticsEvent.AppSetupEvent.AppSetup -> {
                        LogEvent(
                            level = LogEvent.Level.INFO,
                            tags = getEventTags(event),
                            attributes = AnalyticsParams().apply {
                                putString("app_setup_trigger", event.trigger.name)
                            }
                        )
                    }

                    else -> LogEvent(
                        level = LogEvent.Level.INFO,
                        tags = getEventTags(event),
                    )
                }
                // The status picks which completable-event call is made, and each call passes
                // event.id with the entry.
                when (val status = event.status) {
                    AnalyticsEvent.AppSetupEvent.AppSetupStatus.Cancelled -> {
                        togglableSpiderSense.completableEvents.cancelled(logEvent, event.id)
                    }

                    AnalyticsEvent.AppSetupEvent.AppSetupStatus.Pending -> {
                        togglableSpiderSense.completableEvents.pending(logEvent, event.id)
                    }

                    AnalyticsEvent.AppSetupEvent.AppSetupStatus.Completed -> {
                        togglableSpiderSense.completableEvents.completed(logEvent, event.id)
                    }

                    is AnalyticsEvent.AppSetupEvent.AppSetupStatus.Failed -> {
                        val error = status.error
                        // A failure keeps the entry's tags, timestamp and attributes, takes its
                        // level and message from the error, and adds the error's domain and
                        // category.
                        togglableSpiderSense.completableEvents.failed(
                            logEvent.copy(
                                level = mapErrorSeverity(error.severity),
                                message = error.message,
                                tags = logEvent.tags,
                                timestamp = logEvent.timestamp,
                                attributes = logEvent.attributes.apply {
                                    putString("error_domain", error.domain.toString())
                                    putString("error_category", error.category.code)
                                }
                            ),
                            event.id
                        )
                    }
                }
            }

            AnalyticsEvent.ExploreFontsOpened -> {
                togglableSpiderSense.logEvent(
                    tags = getEventTags(event),
                    level = LogEvent.Level.INFO
                )
            }

            AnalyticsEvent.ExploreFontsTabViewed -> {
                togglableSpiderSense.logEvent(
                    tags = getEventTags(event),
                    level = LogEvent.Level.INFO
                )
            }

            is AnalyticsEvent.ErrorOccurred -> {
                val error = event.error
                // This is false only for a CancellationException, which is logged at INFO whatever
                // its severity; every other error gets the level mapped from its severity.
                val defaultError = error.throwable !is CancellationException
                togglableSpiderSense.log(
                    LogEvent(
                        level = if (defaultError) {
                            mapErrorSeverity(error.severity)
                        } else {
                            LogEvent.Level.INFO
                        },
                        tags = listOf("error", error.category.code),
                        attributes = AnalyticsParams().apply {
                            putString("error_domain", error.domain.toString())
                            putString("error_category", error.category.code)
                            // A null message is stored as an empty string.
                            putString("error_message", error.message ?: "")
                        }
                    )
                )
            }

            is AnalyticsEvent.KeyboardSettingsTabTapped -> {
                // The checks run in a new IO-dispatcher coroutine that is not tied to any caller's
                // lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    val loggingConfig = getLoggingAnalysisConfigurationUseCase.getConfiguration()

                    val currentDate = Date()
                    // Logging is open once the start date has passed and until more than duration
                    // has elapsed. With a 30-day duration, a tap 10 days after the start passes, a
                    // tap 35 days after fails, and any tap before the start fails.
                    val startLoggingDate = loggingConfig.startDate.before(currentDate)
                    val endLoggingDate = Duration.between(
                        loggingConfig.startDate.toInstant(), currentDate.toInstant()
                    ) > loggingConfig.duration
                    val isLoggingEnabled = startLoggingDate && !endLoggingDate
                    if (!isLoggingEnabled) {
                        return@launch
                    }

                    // Reading the stored date, logging and writing the new date all run under one
                    // lock, so two near-simultaneous taps cannot both see the old date.
                    activationLoggingMutex.withLock {
                    val lastActivationLogging =
                        Calendar.getInstance().apply {
                            time = getLastActivationLoggingDateUseCase()
                        }
                    val currentActivationLogging = Calendar.getInstance()
                    // A later year, or the same year with a later day of year, counts as a new
                    // day. For example, a stored day 364 with now on day 2 of the next year
                    // passes. A second tap on the same day, or a stored date later than now, fails
                    // both tests.
                    val nextYearActivationLogging =
                        currentActivationLogging.get(Calendar.YEAR) > lastActivationLogging.get(
                            Calendar.YEAR
                        )
                    val sameYearDifferentDayActivationLogging =
                        currentActivationLogging.get(Calendar.YEAR) == lastActivationLogging.get(
                            Calendar.YEAR
                        ) && currentActivationLogging.get(Calendar.DAY_OF_YEAR) > lastActivationLogging.get(
                            Calendar.DAY_OF_YEAR
                        )
                    val isSignificantlyActivationLogging =
                        nextYearActivationLogging || sameYearDifferentDayActivationLogging
                    if (!isSignificantlyActivationLogging) {
                        // withLock is inline, so this return leaves the launch block and still
                        // releases the lock.
                        return@launch
                    }

                    togglableSpiderSense.logEvent(
                        tags = listOf("user_daily_activation"),
                        level = LogEvent.Level.INFO,
                        attributes = AnalyticsParams().apply {
                            // The age flag is added only when getOrNull yields a value; otherwise
                            // the event is logged without it.
                            appSettings.isUserAgeOverMinimumForLogging().getOrNull()
                                ?.let { isAgeSet ->
                                    putBoolean(
                                        "is_user_age_over_minimum_for_logging",
                                        isAgeSet
                                    )
                                }
                        }
                    )
                    // The date is updated only after logging, so a later tap on the same day finds
                    // it and skips.
                    updateLastActivationLoggingDateUseCase()
                    }
                }
            }

            else -> Unit
        }
    }

    private fun getEventTags(event: AnalyticsEvent): List<String> {
        return when (event) {
            is AnalyticsEvent.AppSetupEvent.AppSetup -> listOf("app_setup")
            AnalyticsEvent.ExploreFontsOpened -> listOf("keyboard_test", "easter_egg")
            AnalyticsEvent.ExploreFontsTabViewed -> listOf("themes", "easter_egg")
            is AnalyticsEvent.UserAgeSet -> listOf("user_age_set")
            else -> emptyList()
        }
    }

    /**
     * Because this when is an exhaustive expression, every severity value must have a level here.
     */
    private fun mapErrorSeverity(severity: FontsError.Severity): LogEvent.Level {
        return when (severity) {
            FontsError.Severity.NOTICE -> LogEvent.Level.INFO
            FontsError.Severity.WARNING -> LogEvent.Level.WARNING
            FontsError.Severity.CRITICAL -> LogEvent.Level.CRITICAL
        }
    }

    companion object {
        // Shared by every delegate: the app builds one per logger, all over the same stored date.
        private val activationLoggingMutex = Mutex()
    }
}
