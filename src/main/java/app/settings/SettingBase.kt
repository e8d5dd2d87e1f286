package app.settings

import errors.toFontsError
import fonts.error.FontsError
import app.logging.EventLogger
import reporting.ErrorReporter
import app.result.Result
import app.result.getOrNull

abstract class SettingBase {
    companion object {
        /**
         * When either isEligibleUser or canDeliberatelyDisable is set, logs a failure (if a
         * fallbackResolver is given) and returns the value's value; otherwise returns [fallbackValue].
         */
        @JvmStatic
        fun <T> unwrapOrDefault(
            value: Result<Throwable, T>,
            isEligibleUser: Boolean,
            canDeliberatelyDisable: Boolean,
            fallbackValue: T,
            fallbackResolver: EventLogger?
        ): T {
            // Stays as fallbackValue unless isEligibleUser or canDeliberatelyDisable is true. With
            // both false, the result is ignored and a failure is not reported.
            var outcome = fallbackValue
            if (isEligibleUser || canDeliberatelyDisable) {
                if (value is Result.Failure) {
                    if (fallbackResolver != null) {
                        ErrorReporter.report(
                            value.error.toFontsError(
                                FontsError.Severity.WARNING,
                                FontsError.Category.SETTINGS
                            ),
                            fallbackResolver
                        )
                    }
                }
                // Unchecked cast: whatever valueOrNull yields is returned as T, and no fallback is
                // substituted after a failure.
                @Suppress("UNCHECKED_CAST")
                outcome = value.getOrNull() as T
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
            return result.getOrNull()
        }
    }
}
