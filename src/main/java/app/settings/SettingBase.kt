package app.settings

import errors.toFontsError
import fonts.error.FontsError
import app.logging.EventLogger
import reporting.ErrorReporter
import results.Result
import results.valueOrNull

abstract class SettingBase {
    companion object {
        /**
         * When either the overage or the underage flag is set, logs a failure (if a logger is
         * given) and returns the result's value; otherwise returns [fallback].
         */
        @JvmStatic
        fun <T> unwrapOrDefault(
            result: Result<Throwable, T>,
            isOverage: Boolean,
            isUnderage: Boolean,
            fallback: T,
            logger: EventLogger?
        ): T {
            // Stays as fallback unless isOverage or isUnderage is true. With both false, the
            // result is ignored and a failure is not reported.
            var outcome = fallback
            if (isOverage || isUnderage) {
                if (result is Result.Failure) {
                    if (logger != null) {
                        ErrorReporter.report(
                            result.error.toFontsError(
                                FontsError.Severity.WARNING,
                                FontsError.Category.SETTINGS
                            ),
                            logger
                        )
                    }
                }
                // Unchecked cast: whatever valueOrNull yields is returned as T, and no fallback is
                // substituted after a failure.
                @Suppress("UNCHECKED_CAST")
                outcome = result.valueOrNull as T
            }
            return outcome
        }

        /**
         * Convert a Result<Throwable, T> to T, invoking the provided logger on failure.
         * Returns value on success, null on failure.
         */
        @JvmStatic
        fun <T> unwrapOrLog(
            result: Result<Throwable, T>,
            logger: EventLogger?
        ): T? {
            // A failure is reported only when a logger is given; the value is returned either way.
            if (result is Result.Failure) {
                if (logger != null) {
                    ErrorReporter.report(
                        result.error.toFontsError(
                            FontsError.Severity.WARNING,
                            FontsError.Category.SETTINGS
                        ),
                        logger
                    )
                }
            }
            return result.valueOrNull
        }
    }
}
