package com.dormevan.theirs.firebasecloudmessaging

import android.util.Log
import cm.u_2
import cm.x_2
import com.google.firebase.messaging.FirebaseMessagingService
import integrations.IntegrationRegistry
import mr.c1_2
import mr.g_2
import rr.m_2

class BSFirebaseMessagingService : FirebaseMessagingService() {
    override fun e(remoteMessage: x_2) {
        Log.d(TAG, "From: ${remoteMessage.a.getString("from")}")
        Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        // Builds the notification from the message bundle when it carries one
        if (remoteMessage.c == null && u_2.l(remoteMessage.a)) {
            remoteMessage.c = x_2.a_2(u_2(remoteMessage.a))
        }

        remoteMessage.c?.let {
            Log.d(TAG, "Message Notification Body: ${it.a}")
        }

        // The handler is looked up inside the lambda when it runs; if no integration or handler is
        // registered, the message is dropped without error.
        g_2.n(c1_2.a, m_2.a, 0, { IntegrationRegistry.instance.messagingIntegration()?.messageHandler()?.onMessage(remoteMessage) }, 2)
    }

    override fun f(token: String) {
        Log.d(TAG, "Refreshed token")
        // The token uses the same lookup; without an integration or token channel, the refreshed
        // token is discarded.
        g_2.n(c1_2.a, null, 0, { IntegrationRegistry.instance.messagingIntegration()?.tokenChannel()?.p(token) }, 3)
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
