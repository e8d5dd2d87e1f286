package app.messaging

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import brimedex.BrimeDexItem

/** Secret-menu item that requests the Firebase Cloud Messaging token. */
class FirebaseIdTask(context: Context) : BrimeDexItem("🔥 FIREBASE ID") {
    val context: Context

    /**
     * Requests the Firebase Cloud Messaging token and hands the resulting task to
     * [TokenCompleteListener].
     */
    override fun onSelected() {
        val task = FirebaseMessaging.getInstance().token
        // Play Services tasks still call listeners added after completion, so ordering is not a
        // concern.
        task.addOnCompleteListener(
            TokenCompleteListener(
                context,
                0,
            ),
        )
    }

    init {
        this.context = context
    }
}
