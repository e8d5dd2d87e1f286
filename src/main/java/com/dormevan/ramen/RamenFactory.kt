/*
 * Supplies a Ramen integration with its secrets, analytics and push handling, each built as an
 * inner-class object over the shared appComponent, decryptor and concierge. Each create call
 * builds a new instance, so the start call in that object's init block runs again on every call.
 * Secrets come from appComponent.component, which must be non-null: the app ID is decrypted as is,
 * while the app secret is decrypted and then parsed into five Long values. Push callbacks hand off
 * to appComponent.lifecycleListener.
 */
package com.dormevan.ramen

import analytics.Analytics
import app.lifecycle.adjust.AdjustLifecycleBridge
import com.google.firebase.messaging.RemoteMessage
import concierge.ConciergeBase
import com.dormevan.concierge.Concierge
import crypto.Decryptor
import integration.RamenProvider
import provider.Provider
import app.push.FcmConfig
import app.core.AdjustAppSecret
import secrets.AppSecrets
import app.core.Lifecycle
import session.Session

public class RamenFactory(
    private val appComponent: ConciergeBase,
    private val decryptor: Decryptor,
    private val concierge: Concierge,
    private val sessionProvider: Provider<Session>
) : RamenProvider {

    /**
     * Provide the [AppSecrets] that Ramen needs.
     */
    override fun createSecrets(): AppSecrets = AppSecretsProvider()

    /**
     * Provide Ramen with an [Analytics] object.
     */
    override fun createAnalytics(): Analytics = AnalyticsInitializer()

    /**
     * Provide Ramen with a push message handler.
     */
    override fun createPushHandler(): FcmConfig = PushMessageHandler()

    /**
     * Provide Ramen with the [AppSecrets] object.
     */
    private inner class AppSecretsProvider : AppSecrets {

        // Runs before every property initializer below, so a null component fails here with a
        // NullPointerException before any decryption is tried.
        init {
            appComponent.component!!
        }

        override val appVersion: () -> String =
            appComponent.appVersion

        // Uses the component's own lifecycle when it is set; otherwise wraps
        // appComponent.lifecycleObserver in an AdjustLifecycleBridge.
        override val lifecycle: Lifecycle =
            with(appComponent.component!!) {
                lifecycle ?: AdjustLifecycleBridge(appComponent.lifecycleObserver)
            }

        override val appId: String =
            decryptor.decrypt(appComponent.component!!.encryptedAppId)

        override val appSecret: AdjustAppSecret =
            decryptor
                .decrypt(appComponent.component!!.encryptedAppSecret)
                .parseAdjustAppSecret()

        override val version: Int = 2

        // Kotlin runs initializers in declaration order, so refresh is called only after appId and
        // appSecret have been decrypted and parsed.
        init {
            appComponent.component!!
            appComponent.refresh()
        }

        // Splits on censorshipString and needs exactly five Long parts; for example
        // "10-20-30-40-50" gives secret_id 10 and info_1 to info_4 of 20, 30, 40 and 50, while
        // "10-20-30" parses but fails the size check.
        private fun String.parseAdjustAppSecret(): AdjustAppSecret {

            val expectedNumberOfIntegers = 5
            val censorshipString = "-"

            // Any part that is not a Long becomes an IllegalArgumentException, including the empty
            // part left by an empty string or by a leading minus sign.
            val integers = split(censorshipString).map {
                try {
                    it.toLong()
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException(
                        """
                        Decrypted app secret does not contain
                        hyphen-separated Long integers.
                        """.trimIndent()
                    )
                }
            }.let {
                if (it.size == expectedNumberOfIntegers) it else {
                    throw IllegalArgumentException(
                        """
                        Decrypted app secret contains the wrong number
                        of Long integers.
                        Expected $expectedNumberOfIntegers, but got
                        ${it.size} instead.
                    """.trimIndent()
                    )
                }
            }

            return AdjustAppSecret(
                secret_id = integers[0],
                info_1 = integers[1],
                info_2 = integers[2],
                info_3 = integers[3],
                info_4 = integers[4]
            )
        }
    }

    private inner class AnalyticsInitializer : Analytics {
        override val enabled: Boolean = true
        init {
            appComponent.callbacks.start()
        }
    }

    internal inner class PushMessageHandler : FcmConfig {
        override val enabled = false

        override val concierge: Concierge
            get() = this@RamenFactory.concierge

        init {
            appComponent.lifecycleListener.start()
        }

        /**
         * Only handleMessage is called on the lifecycle listener; the received message is not
         * passed to it.
         */
        override suspend fun onMessageReceived(message: RemoteMessage) {
            appComponent.lifecycleListener.handleMessage()
        }

        override suspend fun onNewToken(token: String?) {
            appComponent.lifecycleListener.handleNewToken()
        }
    }

}
