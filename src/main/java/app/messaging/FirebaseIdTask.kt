package app.messaging

import android.content.Context
import appinfo.FirebaseAppInfo
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import runnables.FetchTokenRunnable
import brimedex.BrimeDexItem

/** Secret-menu item that requests the Firebase Cloud Messaging token. */
class FirebaseIdTask(context: Context) : BrimeDexItem("🔥 FIREBASE ID") {
    val context: Context

    /**
     * Requests the Firebase Cloud Messaging token and hands the resulting task to
     * [TokenCompleteListener].
     */
    override fun onSelected() {
        // The instance lookup is synchronized on the FirebaseMessaging class object.
        val instance = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(
                FirebaseAppInfo.defaultApp(),
            )
        }
        val storeManager = instance.b
        // Both branches yield a task, and the same listener is attached to either.
        val task = if (storeManager != null) {
            storeManager.fetchToken()
        } else {
            // This source's task is returned below after the runnable is queued.
            val taskCompletionSource = TaskCompletionSource<Any>()
            instance.h.execute(
                FetchTokenRunnable(
                    instance,
                    taskCompletionSource,
                    12,
                ),
            )
            taskCompletionSource.task
        }
        // Play Services tasks still call listeners added after completion, so ordering is not a
        // concern.
        task.addOnCompleteListener(
            TokenCompleteListener(
                context,
                0,
            ),
        )
    }

    init {
        this.context = context
    }
}
