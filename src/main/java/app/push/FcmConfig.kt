package app.push

import com.google.firebase.messaging.RemoteMessage
import com.dormevan.concierge.Concierge

/**
 * Configuration passed to [FirebaseFcmImpl].
 */
interface FcmConfig {
    /**
     * The concierge that [FirebaseFcmImpl] registers itself with.
     */
    val concierge: Concierge

    /** Called with a new push token. */
    suspend fun onNewToken(token: String)

    /**
     * Suspending, so it can only be called from a coroutine or suspend function.
     */
    suspend fun onMessageReceived(message: RemoteMessage)
}
