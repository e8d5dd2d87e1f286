/*
 * Selecting this debug menu entry reads the oracle's current settings once, copies their text and
 * shows the same text in a long toast.
 */
package app.debugmenu

import android.content.Context
import android.widget.Toast
import app.oracle.OracleClient
import appinfo.AppInfo
import brimedex.BrimeDexItem

/** Copies the settings the oracle currently holds to the clipboard. */
class OracleSettingsItem(
    private val context: Context,
    private val oracle: OracleClient,
) : BrimeDexItem("\u2699\uFE0F Oracle settings") {
    override fun onSelected() {
        // With no settings held, the literal "No settings" is copied and shown instead.
        val text = oracle.currentSettings?.toString() ?: "No settings"
        AppInfo.copyToClipboard(context, text)
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
