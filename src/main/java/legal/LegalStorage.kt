/*
 * Persists per-user terms-of-service state; write failures carry no error detail.
 */
package legal

import app.result.Result

interface LegalStorage {
    
    suspend fun storeNotificationDismissal(userKey: String): Result<Unit, Unit>
    
    suspend fun hasAcceptedVersion(userKey: String): Boolean
    
    suspend fun clearHistory(): Result<Unit, Unit>
    
}
