/*
 * Returns the terms-of-service URL string from the current settings.
 */
package legal.oracle

import app.oracle.OracleClient

class TermsUrlReader(
    private val store: OracleClient
): () -> String {
    override fun invoke(): String = store.setup.value.settings.tosUrl
}
