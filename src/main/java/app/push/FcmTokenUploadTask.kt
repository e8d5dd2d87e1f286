package app.push

/**
 * Stores a new push [token] in [FirebaseFcmImpl.tokens] and forwards it to
 * [FcmConfig.onNewToken].
 */
internal class FcmTokenUploadTask internal constructor(
    private val owner: FirebaseFcmImpl,
    private val token: String,
) {
    suspend fun run() {
        // Stores the token first, so it is kept even if onNewToken throws.
        owner.tokens.send(token)
        owner.config.onNewToken(token)
    }
}
