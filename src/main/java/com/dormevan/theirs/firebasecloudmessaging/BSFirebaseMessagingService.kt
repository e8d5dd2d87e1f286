/*
 * Receives Firebase Cloud Messaging callbacks, logs them, and forwards each message and refreshed
 * token to the messaging integration the registry holds. Both hand-offs launch in GlobalScope, so
 * the callback returns without waiting. If the registry has no integration, handler or channel,
 * the ?. chain drops the message or token.
 */
package com.dormevan.theirs.firebasecloudmessaging

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import integrations.IntegrationRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BSFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }

        // Launches on the main dispatcher, so the handler runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) { IntegrationRegistry.instance.messagingIntegration()?.messageHandler()?.onMessage(remoteMessage) }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        // Launches on the default dispatcher.
        GlobalScope.launch { IntegrationRegistry.instance.messagingIntegration()?.tokenChannel()?.send(token) }
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
