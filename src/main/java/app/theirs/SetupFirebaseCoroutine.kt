/*
 * Drains the host's token channel, passing each token to the logger when one is set.
 */
package app.theirs

import kotlinx.coroutines.channels.consumeEach
import app.push.FcmTokenHost

internal suspend fun setupFirebase(remoteSource: FcmTokenHost, impl: TheirsImpl) {

    remoteSource
        .getTokens()
        .consumeEach { impl.logger?.logToken(it) }
}
