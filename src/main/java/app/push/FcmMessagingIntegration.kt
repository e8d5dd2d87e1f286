package app.push

import integrations.MessageHandler
import integrations.MessagingIntegration
import integrations.TokenChannel

/** Hands the messaging service's messages to the push config and its tokens to the upload task. */
internal class FcmMessagingIntegration(private val fcm: FirebaseFcmImpl) : MessagingIntegration {
    override fun messageHandler() = MessageHandler { fcm.config.onMessageReceived(it) }

    override fun tokenChannel() = TokenChannel { FcmTokenUploadTask(fcm, it).run() }
}
