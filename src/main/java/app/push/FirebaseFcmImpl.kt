/*
 * Registers itself with the concierge as a custom-id provider and enables the messaging service
 * component on construction, then reports the latest push token and the installation id as custom
 * ids.
 */
package app.push

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.dormevan.concierge.domain.entities.Id
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.tasks.await
import customid.CustomIdProvider

/**
 * Provides the push token and the Firebase installation id as custom ids, and enables
 * the messaging service component.
 */
internal class FirebaseFcmImpl internal constructor(
    context: Context,
    override val config: FcmConfig,
) : CustomIdProvider, FcmTokenHost {

    /**
     * Conflated, so it keeps only the most recent token; valueOrNull stays null until one is sent.
     */
    override val tokens = ConflatedBroadcastChannel<String>()

    init {
        // Starts an installation-id fetch at construction; getCustomIds awaits a separate
        // fetch.
        FirebaseInstallations.getInstance().id.addOnCompleteListener(InstallationIdListener(this))
        config.concierge.register(this)
        val component = ComponentName(
            context.packageName,
            "com.dormevan.theirs.firebasecloudmessaging.BSFirebaseMessagingService",
        )
        // DONT_KILL_APP keeps the running process alive through the component state change.
        context.packageManager.setComponentEnabledSetting(
            component,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    override suspend fun getCustomIds(): Set<Id.CustomId> = mutableSetOf<Id.CustomId>().apply {
        // Skipped when no token has arrived yet.
        tokens.valueOrNull?.let { add(Id.CustomId("push_token", it)) }
        // Suspends until the Firebase task completes; a failed task makes await throw out of
        // getCustomIds.
        val installationId = FirebaseInstallations.getInstance().id.await()
        add(Id.CustomId("firebase_instance_id", installationId))
    }
}
