/*
 * Pairs each keyboard language with its LanguageCode. The order of the constants here is the
 * enum's ordinal order and differs from the order of LanguageCode.
 */
package codes

/**
 * A language the keyboard can be set to.
 */
enum class Language(val code: LanguageCode) {
    /**
     * ENGLISH_UK maps to the bare EN code, with no region attached.
     */
    ENGLISH_UK(LanguageCode.EN),
    ALBANIAN(LanguageCode.SQ),
    CATALAN(LanguageCode.CA),
    CZECH(LanguageCode.CS),
    FINNISH(LanguageCode.FI),
    FRENCH(LanguageCode.FR),
    GERMAN(LanguageCode.DE),
    CROATIAN(LanguageCode.HR),
    HUNGARIAN(LanguageCode.HU),
    INDONESIAN(LanguageCode.ID),
    ITALIAN(LanguageCode.IT),
    MALAY(LanguageCode.MS),
    DUTCH(LanguageCode.NL),
    POLISH(LanguageCode.PL),
    PORTUGUESE(LanguageCode.PT),
    ROMANIAN(LanguageCode.RO),
    RUSSIAN(LanguageCode.RU),
    SLOVENIAN(LanguageCode.SL),
    SPANISH(LanguageCode.ES),
    SWEDISH(LanguageCode.SV),
    TAGALOG(LanguageCode.TL),
    TURKISH(LanguageCode.TR)
}
