/*
 * Closed set of UI actions: open a URL, dismiss, or nothing.
 */
package app.ui

sealed class UiAction {
    data class OpenUrl(val url: String) : UiAction()
    object Dismiss : UiAction()
    object NoOp : UiAction()
}
