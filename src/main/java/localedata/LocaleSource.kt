package localedata

/** A source of the user's locale. */
interface LocaleSource
