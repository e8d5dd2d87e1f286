package app.ralvidex.config

/**
 * Stored settings about the user's keyboards.
 */
interface UserKeyboardsSettings
