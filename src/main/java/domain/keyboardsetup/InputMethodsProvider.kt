package domain.keyboardsetup

/**
 * Source of the system's enabled input methods, for the keyboard setup.
 */
interface InputMethodsProvider
