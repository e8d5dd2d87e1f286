package app.brimedex

import com.dormevan.oracle.api.OracleService

/**
 * Reads the `me.c` flag from a response, `false` when the response or user is absent.
 */
object OracleMeFlagReader : (OracleService.OracleResponse?) -> Boolean {
    /**
     * A missing response, missing user, or null flag all read as false.
     */
    override fun invoke(p: OracleService.OracleResponse?): Boolean = p?.me?.isSpooner ?: false
}
