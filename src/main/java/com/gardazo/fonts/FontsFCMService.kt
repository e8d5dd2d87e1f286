/*
 * Receives Firebase Cloud Messaging token refreshes and only forwards them to the base class.
 */
package com.gardazo.fonts

import com.google.firebase.messaging.FirebaseMessagingService

class FontsFCMService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
