/*
 * Builds an e-mail intent from the request and starts it through a chooser, so the user picks the
 * mail app that sends it. With no attachments it is a plain mailto: send; with attachments it is a
 * multi-send of type message/rfc822 that carries the URIs and grants the receiving app read access
 * to them.
 */
package support

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Customer support reached by e-mail: the request opens in the user's mail app.
 */
class EmailCustomerSupport : CustomerSupport {

    override fun send(
        context: Context,
        to: List<String>,
        cc: List<String>,
        message: String,
        subject: String,
        attachments: List<Uri>,
    ) {
        val intent = if (attachments.isEmpty()) {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).setType("message/rfc822")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachments))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Blank addresses are dropped from both lists. NEW_TASK lets the intent start from a
        // context that is not an activity, such as the keyboard's service.
        intent.putExtra(Intent.EXTRA_EMAIL, to.filter { it.isNotEmpty() }.toTypedArray())
            .putExtra(Intent.EXTRA_CC, cc.filter { it.isNotEmpty() }.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The chooser is the intent actually started, so it needs NEW_TASK as well; its title is
        // the subject.
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
