/*
 * Returns the current user's email string from the setup snapshot.
 */
package legal.oracle

import app.oracle.OracleClient

class MeEmailReader(
    private val store: OracleClient
): () -> String {
    override fun invoke(): String = store.setup.value.me.email.value
}
