package domain.keyboardsetup

/**
 * Source of the keyboard's preferences, for the keyboard setup.
 */
interface PreferencesProvider
