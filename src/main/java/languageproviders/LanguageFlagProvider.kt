package languageproviders

/**
 * Source of the flags shown next to languages.
 */
interface LanguageFlagProvider
