/*
 * Returns the privacy policy URL string held in the current settings.
 */
package legal.oracle

import app.oracle.OracleClient

class PrivacyUrlReader(
    private val store: OracleClient
): () -> String {
    override fun invoke(): String = store.setup.value.settings.privacyUrl
}
