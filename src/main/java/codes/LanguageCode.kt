/*
 * Each constant holds its ISO 639-1 string; LanguageCodes.languageCode returns it, and Language
 * refers to these constants.
 */
package codes

/**
 * ISO 639-1 codes of the keyboard languages.
 */
enum class LanguageCode(val languageCode: String) {
    EN("en"),
    CA("ca"),
    CS("cs"),
    DE("de"),
    ES("es"),
    FI("fi"),
    FR("fr"),
    HR("hr"),
    HU("hu"),
    ID("id"),
    IT("it"),
    MS("ms"),
    NL("nl"),
    PL("pl"),
    PT("pt"),
    RO("ro"),
    RU("ru"),
    SL("sl"),
    SQ("sq"),
    SV("sv"),
    TL("tl"),
    TR("tr")
}
