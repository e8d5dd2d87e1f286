/*
 * Builds the service from its config. The constructor creates secrets and, when enabled, creates a
 * Firebase token host and subscription analytics. It then publishes itself in TheirsHolder and
 * launches token collection in GlobalScope. The collector reads logger, which starts null here, so
 * tokens are logged only once logger has been assigned. shutdown cancels that collection job and
 * shuts down the logger.
 */
package app.theirs

import analytics.Analytics
import analytics2.SubscriptionAnalytics
import android.content.Context
import core.CoreLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.push.FcmTokenHost
import app.push.FirebaseFcmImpl

class TheirsImpl(context: Context, theirsConfig: TheirsConfig) : TheirsApi {

    internal val config: TheirsConfig = theirsConfig
    internal var firebase: FcmTokenHost? = null
    internal var logger: CoreLogger? = null
    internal var analytics: Analytics? = null
    private var firebaseJob: Job? = null

    init {
        val configuration = config
        configuration.createSecrets()

        ol.d_2.f(context)

        // Both features are opt-in, and a disabled flag leaves firebase or analytics null.
        if (configuration.createPushHandler().enabled) {
            firebase = FirebaseFcmImpl(context, configuration.createPushHandler())
        }
        val analyticsConfig = configuration.createAnalytics()
        if (analyticsConfig.enabled) {
            analytics = SubscriptionAnalytics(context)
        }

        // Registered before token collection starts, so the holder receives an instance whose
        // config-driven fields are already set.
        TheirsApi.TheirsHolder.instance = this

        val f = firebase
        if (f != null) {
            // Launched rather than awaited, so init returns before the token channel is
            // drained.
            firebaseJob = GlobalScope.launch { setupFirebase(f, this@TheirsImpl) }
        }
    }

    override fun shutdown() {
        // Cleared after cancelling, so a second shutdown call finds no job to cancel.
        firebaseJob?.cancel()
        firebaseJob = null
        logger?.shutdown()
    }

    override fun getFirebase(): FcmTokenHost? {
        return firebase
    }
}
