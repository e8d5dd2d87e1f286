package androidproviders

import android.content.Context
import codes.LanguageCode
import languageproviders.LanguageNameProvider
import java.util.Locale

/**
 * Names languages in the language of the app's current configuration, e.g. "German" in English.
 */
class AndroidLanguageNameProvider(val context: Context) : LanguageNameProvider {
    override fun provide(code: LanguageCode): String {
        val displayLocale = context.resources.configuration.locales[0]
        return Locale(code.languageCode).getDisplayLanguage(displayLocale)
            .replaceFirstChar { it.titlecase(displayLocale) }
    }
}
