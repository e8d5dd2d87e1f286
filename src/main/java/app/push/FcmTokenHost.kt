/*
 * Exposes the latest-push-token channel together with its FCM configuration.
 */
package app.push

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

interface FcmTokenHost {
    val tokens: ConflatedBroadcastChannel<String>
    val config: FcmConfig
}
