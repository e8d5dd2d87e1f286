/*
 * Outcomes of the legal screen: continue to age entry or to keyboard enabling, dismiss, or open a
 * URL in a browser.
 */
package com.gardazo.fonts.app.startup

sealed class LegalAction {
    object NavigateToAgeInsertionFragment : LegalAction()

    object NavigateToEnableKeyboardFragment : LegalAction()

    object Dismiss : LegalAction()

    data class OpenUrlInBrowser(var url: String) : LegalAction()
}
