package request

import android.content.Context
import android.net.Uri

/**
 * Sends a request to the app's support as an e-mail the user completes in a mail app.
 */
interface RequestSender {

    /** Opens a mail app with the message to [to] (copy to [cc]) and its [attachments]. */
    fun send(
        context: Context,
        to: List<String>,
        cc: List<String>,
        message: String,
        subject: String,
        attachments: List<Uri>,
    )
}
