package codes

/**
 * String forms of [LanguageCode].
 */
object LanguageCodes {

    /** The ISO 639-1 string of [code], e.g. "en". */
    fun languageCode(code: LanguageCode): String = code.languageCode
}
