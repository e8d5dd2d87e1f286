/*
 * Tells whether the setup snapshot flags a terms-of-service notification.
 */
package legal.oracle

import app.oracle.OracleClient

class TermsNotificationReader(
    private val store: OracleClient
): () -> Boolean {
    override fun invoke(): Boolean = store.setup.value.legalNotifications.toNotifyTermsOfService
}
