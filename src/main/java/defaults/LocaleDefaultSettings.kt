package defaults

import codes.Language
import java.util.Locale

/**
 * Takes the defaults from the device's language.
 */
class LocaleDefaultSettings : DefaultSettings {
    /** The device's language when the keyboard has it, else English. */
    override fun activeLanguages(): List<Language> {
        val deviceLanguage = Locale.getDefault().language
        return listOf(Language.values().find { it.code.languageCode == deviceLanguage } ?: Language.ENGLISH_UK)
    }
}
