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
         * fallbackResolver is given) and returns the value's value, or null after a failure so that the
         * caller's own default applies; otherwise returns [fallbackValue].
         */
        @JvmStatic
        fun <T> unwrapOrDefault(
            value: Result<Throwable, T>,
            isEligibleUser: Boolean,
            canDeliberatelyDisable: Boolean,
            fallbackValue: T,
            fallbackResolver: EventLogger?
        ): T? {
            // Stays as fallbackValue unless isEligibleUser or canDeliberatelyDisable is true. With
            // both false, the result is ignored and a failure is not reported.
            var outcome: T? = fallbackValue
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
                // Null after a failure: the nullable return type keeps every caller's elvis, which
                // then returns that setting's defaults for the user's age group.
                outcome = value.getOrNull()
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
