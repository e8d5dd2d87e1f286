package startup

/**
 * A callback for the app's start. No caller needs a member of it yet, so RamenNoOpCallback
 * overrides nothing.
 */
interface StartupCallback
