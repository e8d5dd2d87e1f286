/*
 * Returns the legal flag from the current setup settings snapshot.
 */
package legal.oracle

import app.oracle.OracleClient

class LegalFlagReader(
    private val store: OracleClient
): () -> Boolean {
    override fun invoke(): Boolean = store.setup.value.settings.legalFlag
}
