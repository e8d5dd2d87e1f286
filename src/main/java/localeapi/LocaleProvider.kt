package localeapi

/** Provides the user's locale to the app. */
interface LocaleProvider
