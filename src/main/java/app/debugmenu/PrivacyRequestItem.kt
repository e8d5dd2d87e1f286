/*
 * A debug-menu entry that sends a privacy request through RequestSender, using fixed message and
 * title strings from resources.
 */
package app.debugmenu

import android.content.Context
import com.gardazo.fonts.R
import request.RequestSender
import brimedex.BrimeDexItem

class PrivacyRequestItem(
    private val context: Context,
    private val titleProvider: () -> String,
    private val emailProvider: () -> String,
    private val requestSender: RequestSender
) : BrimeDexItem("\u2709\uFE0F " + context.getString(R.string.privacy_request_title)) {

    override fun onSelected() {
        // The providers are called here, at each selection, so every request uses their current
        // values. Each value is wrapped in a one-element list.
        requestSender.send(
            context,
            listOf(titleProvider()),
            listOf(emailProvider()),
            context.getString(R.string.privacy_request_email_message),
            context.getString(R.string.privacy_request_title),
            emptyList()
        )
    }
}
