/*
 * Returns the current user's id from the setup snapshot, unchanged.
 */
package legal.oracle

import app.oracle.OracleClient

class MeIdentityReader(
    private val store: OracleClient
): () -> String {
    override fun invoke(): String = store.setup.value.me.id
}
