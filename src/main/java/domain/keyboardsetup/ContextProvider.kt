package domain.keyboardsetup

/** Hands out an Android Context. */
interface ContextProvider
