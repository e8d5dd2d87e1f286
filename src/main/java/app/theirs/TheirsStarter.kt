package app.theirs

import android.content.Context
import com.google.firebase.FirebaseApp
import theirs.Theirs

/**
 * Starts the third-party SDKs once Ramen has set up the Oracle: Firebase, whose default app the
 * push and analytics integrations use. Without Firebase options in the app's resources Firebase
 * stays off.
 */
class TheirsStarter(private val context: Context) : Theirs {
    override fun start() {
        FirebaseApp.initializeApp(context)
    }
}
