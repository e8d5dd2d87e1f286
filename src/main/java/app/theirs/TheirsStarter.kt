package app.theirs

import android.content.Context
import app.push.FcmConfig
import app.push.FcmMessagingIntegration
import app.push.FirebaseFcmImpl
import com.google.firebase.FirebaseApp
import integrations.IntegrationRegistry
import theirs.Theirs

/**
 * Starts the third-party SDKs once Ramen has set up the Oracle: Firebase, whose default app the
 * push and analytics integrations use. Without Firebase options in the app's resources Firebase
 * stays off, and so does push.
 */
class TheirsStarter(private val context: Context) : Theirs {
    /** The push settings; push starts only when they are set. */
    var pushConfig: FcmConfig? = null

    override fun start() {
        FirebaseApp.initializeApp(context) ?: return
        val config = pushConfig ?: return
        IntegrationRegistry.instance.messaging = FcmMessagingIntegration(FirebaseFcmImpl(context, config))
    }
}
