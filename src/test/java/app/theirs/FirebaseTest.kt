package app.theirs

import android.content.Intent
import app.result.Result
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.theirs.firebasecloudmessaging.BSFirebaseMessagingService
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.waitFor
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FcmBroadcastProcessor
import integrations.IntegrationRegistry
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import logging.CrashReporter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Push and crash reporting, which run in Firebase when the app is given a Firebase project. */
@RunWith(RobolectricTestRunner::class)
class FirebaseTest {
    @Test
    fun withAFirebaseProjectPushTokensAndMessagesReachTheApp() {
        // Firebase's servers are not on this machine: its requests go to a closed loopback port.
        val closedPort = ServerSocket(0).use { it.localPort }.toString()
        listOf("http", "https").forEach { System.setProperty("$it.proxyHost", "127.0.0.1"); System.setProperty("$it.proxyPort", closedPort) }
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // Stand-in options, as a project's google-services values would give them.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), FirebaseOptions.Builder()
                .setApplicationId("1:1234567890:android:0123456789abcdef").setApiKey("A" + "stand-in".padEnd(38, '0'))
                .setProjectId("stand-in").setGcmSenderId("1234567890").build())
            // Push starts with Ramen.
            appComponent.ramen.get()

            deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "stand-in-token"))
            // The token is the concierge's custom id, which the backend clients send with each request.
            assertTrue(waitFor { runBlocking { appComponent.concierge.get().getCustomId() } == Result.Success(Id.CustomId("push_token", "stand-in-token")) })

            deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1").putExtra("from", "1234567890"))
            assertTrue(waitFor { ShadowLog.getLogsForTag("AppFcmConfig").any { it.msg == "Push message m1 from 1234567890" } })
        } finally {
            IntegrationRegistry.instance.messaging = null
            FirebaseApp.clearInstancesForTest()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            listOf("http", "https").forEach { System.clearProperty("$it.proxyHost"); System.clearProperty("$it.proxyPort") }
        }
    }

    @Test
    fun withoutAFirebaseProjectACaughtExceptionIsOnlyLogged() {
        CrashReporter.report(IllegalStateException("caught"))
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").any { it.throwable?.message == "caught" })
    }

    /** Hands [intent] to Firebase as its broadcast receiver does, then runs the messaging service it starts. */
    private fun deliver(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        FcmBroadcastProcessor(app).process(intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
        var started: Intent? = null
        assertTrue(waitFor { shadowOf(app).nextStartedService?.also { started = it } != null })
        Robolectric.buildService(BSFirebaseMessagingService::class.java, started).create().startCommand(0, 1)
    }
}
