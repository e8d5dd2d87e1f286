package com.gardazo.fonts.keyboard.font

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Only onNewToken is overridden; other messaging callbacks keep the FirebaseMessagingService
 * defaults.
 */
class FontsFCMService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // New tokens are not handled.
    }
}
