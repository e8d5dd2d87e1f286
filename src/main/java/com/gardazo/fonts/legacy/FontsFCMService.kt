/*
 * Firebase Cloud Messaging service whose onNewToken receives each refreshed token and does nothing
 * with it.
 */
package com.gardazo.fonts.legacy

import com.google.firebase.messaging.FirebaseMessagingService

class FontsFCMService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {

    }
}
