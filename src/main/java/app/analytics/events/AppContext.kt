package app.analytics.events

/**
 * Keyboard configuration seen for one app; data-class equality compares every field.
 */
data class AppContext(
    val appId: String,
    val keyboardParameterReturnType: String,
    val keyboardParameterKeyboardType: String,
    val keyboardParameterAutocapitalization: String,
    val keyboardParameterAutocorrection: String,
    val keyboardParameterAutoreturn: Boolean,
    val keyboardParameterVisibleCommit: Boolean
)
