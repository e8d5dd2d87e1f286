/*
 * Holds the keyboard settings and commit flags recorded for one app context.
 */
package app.analytics.events

data class AppContext(
    val appId: String,
    val keyboardReturnType: String,
    val keyboardType: String,
    val keyboardAutocapitalization: String,
    val keyboardAutocorrection: String,
    val autoreturn: Boolean,
    val visibleCommit: Boolean
)
