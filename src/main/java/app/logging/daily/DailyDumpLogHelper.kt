/*
 * Logs stored keystroke usage for apps, fonts and keyboard themes as daily dump analytics events,
 * once per source when that source's last dump is missing or more than a day old. The one suspend
 * method reads each source's last dump date and compares it with a cutoff one day back in UTC. It
 * then runs that source's dump-and-reset operation, whose mapper logs each entry and returns the
 * new dump date. All reads and writes go through safeRead and safeWrite at warning severity in the
 * keystrokes category.
 */
package app.logging.daily

import app.analytics.events.AnalyticsEvent
import app.analytics.events.DumpAppUsage as AppUsageStats
import data.keystrokes.AppKeystrokesRepository
import data.keystrokes.FontKeystrokesRepository
import data.keystrokes.KeystrokesSource
import data.keystrokes.getLastDumpDate
import data.keystrokes.useDumpAppUsageListAndReset
import data.keystrokes.useDumpFontUsageListAndReset
import data.keystrokes.DumpKeyboardThemeUsage
import app.logging.EventLogger
import app.result.getOrNull
import fonts.error.FontsError.Category.KEYSTROKES
import fonts.error.FontsError.Severity.WARNING
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import repository2.safeRead
import repository2.safeWrite

/**
 * Reads the stored app, font and keyboard theme keystroke usage and logs it as daily dump
 * events whenever the last dump is missing or older than one day.
 */
class DailyDumpLogHelper(
    private val appKeystrokesSource: AppKeystrokesRepository,
    private val fontKeystrokesRepository: FontKeystrokesRepository,
    private val keyboardThemeKeystrokesSource: KeystrokesSource,
    private val logSink: EventLogger,
) {

    /**
     * The three sources are handled one after another and each checks its own date, so one may
     * dump while another is skipped in the same call.
     */
    suspend fun logDailyDumpUsage() {
        // This single instant is both the fallback event timestamp and the new last dump date of
        // every source.
        val now = Date()
        // The cutoff is the current time minus one day: a last dump 25 hours ago falls before it
        // and triggers a dump, while one 23 hours ago does not.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.time = Date()
        cal.add(Calendar.DAY_OF_MONTH, -1)

        // App usage: only the 30 most used apps are logged
        val lastAppState = safeRead(
            severity = WARNING,
            category = KEYSTROKES,
            operation = { appKeystrokesSource.getLastDumpDate() },
        ).getOrNull()
        // A null date counts as never dumped and starts a dump right away.
        if (lastAppState == null || lastAppState.before(cal.time)) {
            // Events carry the start of the period they cover: the previous dump date, or the
            // current time on a first dump.
            val timestamp = lastAppState ?: now
            // Apps are ranked by totalKeystrokes, highest first, and only the first 30 produce
            // events. The now returned by the mapper becomes the stored last dump date.
            safeWrite(
                severity = WARNING,
                category = KEYSTROKES,
                operation = { appKeystrokesSource.useDumpAppUsageListAndReset(
                    usageMapper = {
                        it.sortedByDescending { stats -> totalKeystrokes(stats) }
                            .take(30)
                            .forEach { stats -> logSink.log(AnalyticsEvent.DumpDailyAppUsage(timestamp, stats)) }
                        // The time of this dump becomes the last dump date.
                        now
                    }
                ) }
            )
        }

        // Font usage
        val lastFontState = safeRead(
            severity = WARNING,
            category = KEYSTROKES,
            operation = { fontKeystrokesRepository.getLastDumpDate() },
        ).getOrNull()
        // Font usage follows the same date rule but logs every entry, with no ranking or limit.
        if (lastFontState == null || lastFontState.before(cal.time)) {
            val timestamp = lastFontState ?: now
            safeWrite(
                severity = WARNING,
                category = KEYSTROKES,
                operation = { fontKeystrokesRepository.useDumpFontUsageListAndReset(
                    usageMapper = {
                        it.forEach { stats -> logSink.log(AnalyticsEvent.DumpDailyFontUsage(timestamp, stats)) }
                        now
                    }
                ) }
            )
        }

        // Keyboard theme usage
        val lastThemeState = safeRead(
            severity = WARNING,
            category = KEYSTROKES,
            operation = { keyboardThemeKeystrokesSource.getLastDumpDate() },
        ).getOrNull()
        // Theme usage goes through a DumpKeyboardThemeUsage instance that is invoked at once, with
        // the same cutoff, timestamp and logging pattern.
        if (lastThemeState == null || lastThemeState.before(cal.time)) {
            val timestamp = lastThemeState ?: now
            safeWrite(
                severity = WARNING,
                category = KEYSTROKES,
                operation = { DumpKeyboardThemeUsage(
                    source = keyboardThemeKeystrokesSource,
                    transform = {
                        it.forEach { stats ->
                            logSink.log(AnalyticsEvent.DumpDailyKeyboardThemeUsage(timestamp, stats))
                        }
                        now
                    }
                )() }
            )
        }
    }

    // Sum of all keystroke counters of an app, used to rank the apps by usage
    private fun totalKeystrokes(stats: AppUsageStats): Int =
        stats.keystrokesRegularFont + stats.keystrokesSymbol + stats.keystrokesNormal +
            stats.keystrokesEmoji + stats.keystrokesKaomoji + stats.keystrokesNumSym

    companion object
}
