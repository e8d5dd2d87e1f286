/*
 * Reports whether the setup snapshot asks to notify about the privacy policy.
 */
package legal.oracle

import app.oracle.OracleClient

class PrivacyNotificationReader(
    private val store: OracleClient
): () -> Boolean {
    override fun invoke(): Boolean = store.setup.value.legalNotifications.toNotifyPrivacyPolicy
}
