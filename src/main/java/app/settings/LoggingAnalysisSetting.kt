/*
 * Holds a session Duration and a start Date, both chosen by age group from FontsFlags. create
 * turns the group's lastSyncDate string into a Date through parseDate, which falls back to the
 * epoch and optionally reports a warning when no date comes back.
 */
package app.settings

import android.annotation.SuppressLint
import app.flags.FontsFlags
import fonts.error.FontsError
import app.logging.EventLogger
import reporting.ErrorReporter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone

/**
 * Logging analysis settings.
 */
class LoggingAnalysisSetting(
    val duration: Duration,
    val startDate: Date
) : SettingBase() {
    companion object {
        /**
         * The lint suppression covers building SimpleDateFormat with a fixed pattern instead of a
         * locale-aware formatter.
         */
        @SuppressLint("SimpleDateFormat")
        fun parseDate(dateString: String?, logger: EventLogger?): Date {
            // Expects day/month/four-digit-year, an '@', then 24-hour hours:minutes:seconds; a new
            // formatter per call shares no parser state between callers.
            val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy@HH:mm:ss")
            // Reading in UTC makes the same string yield the same instant on every device,
            // whatever its local time zone.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            var date: Date? = sdf.parse(dateString)
            // Only this branch reports; a parsed date returns without touching the logger.
            if (date == null) {
                // With a null logger the failure is silent and only the fallback below is applied.
                if (logger != null) {
                    ErrorReporter.report(
                        FontsError(
                            FontsError.Severity.WARNING,
                            FontsError.Category.SETTINGS,
                            4,
                            "date parsing here should never fail"
                        ),
                        logger
                    )
                }
                // Date(0L) is the Unix epoch start, so callers always receive a non-null Date.
                date = Date(0L)
            }
            return date
        }

        /**
         * logger is only passed through to parseDate; the Duration field is read without any
         * reporting.
         */
        fun create(isOverage: Boolean, logger: EventLogger?): LoggingAnalysisSetting {
            return if (isOverage) {
                LoggingAnalysisSetting(
                    duration = FontsFlags.sessionTimeout.overageValue,
                    startDate = parseDate(FontsFlags.lastSyncDate.overageValue, logger)
                )
            } else {
                LoggingAnalysisSetting(
                    duration = FontsFlags.sessionTimeout.underageValue,
                    startDate = parseDate(FontsFlags.lastSyncDate.underageValue, logger)
                )
            }
        }
    }
}
