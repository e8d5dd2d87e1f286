/*
 * Provides a LocaleSource with no members of its own, plus one shared warning for a missing
 * locale.
 */
package app.locale

import fonts.error.FontsError
import localedata.LocaleSource

class LocaleFallback : LocaleSource {
    companion object {
        val noLocaleWarning = FontsError(
            FontsError.Severity.WARNING,
            FontsError.Category.LANGUAGE,
            4,
            "No locale found.",
            Throwable("No locale found."),
        )
    }
}
