/*
 * Returns the terms-of-service version string from the current settings snapshot.
 */
package legal.oracle

import app.oracle.OracleClient

class LegalVersionReader(
    private val store: OracleClient
): () -> String {
    override fun invoke(): String = store.setup.value.settings.tosVersion
}
