/*
 * Supplies a suspending fetch returning a user-state response or Boolean result.
 */
package app.oracle.check

import app.result.Result
import com.dormevan.oracle.api.OracleService.OracleResponse as OracleUserState

interface PendingResultSource {
    suspend fun fetchResult(): Result<OracleUserState, Boolean>
}
