package app.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Once the installation is known, reads the current push token into [FirebaseFcmImpl.tokens]; a
 * refreshed token comes through the messaging service instead.
 */
internal class InstallationIdListener(private val owner: FirebaseFcmImpl) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        FirebaseMessaging.getInstance().token.addOnSuccessListener { owner.tokens.trySend(it) }
    }
}
