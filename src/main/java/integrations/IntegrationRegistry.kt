package integrations

import com.google.firebase.messaging.RemoteMessage

/**
 * The integrations set up at start; the messaging service finds the push integration here.
 */
class IntegrationRegistry {
    /** The push integration, set once Firebase has started; null while push is off. */
    @Volatile
    var messaging: MessagingIntegration? = null

    fun messagingIntegration(): MessagingIntegration? = messaging

    companion object {
        val instance = IntegrationRegistry()
    }
}

/** Receives what the messaging service gets: messages and refreshed push tokens. */
interface MessagingIntegration {
    fun messageHandler(): MessageHandler?
    fun tokenChannel(): TokenChannel?
}

fun interface MessageHandler {
    suspend fun onMessage(message: RemoteMessage)
}

fun interface TokenChannel {
    suspend fun send(token: String)
}
