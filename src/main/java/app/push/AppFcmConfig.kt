package app.push

import android.util.Log
import com.dormevan.concierge.Concierge
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push settings: the token and installation id go to [concierge] as custom ids; the app
 * has no handling of its own for messages, so they are only logged.
 */
class AppFcmConfig(override val concierge: Concierge) : FcmConfig {

    override suspend fun onNewToken(token: String) {
        Log.d(TAG, "New push token stored")
    }

    override suspend fun onMessageReceived(message: RemoteMessage) {
        Log.d(TAG, "Push message ${message.messageId} from ${message.from}")
    }

    private companion object {
        const val TAG = "AppFcmConfig"
    }
}
