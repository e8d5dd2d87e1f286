package app.userinfo

import app.debugdata.DebugError
import app.result.Result

/**
 * A [UserIdProvider] provides a unique identifier that identifies the user.
 */
public interface UserIdProvider {
    /**
     * Fetch the user id.
     */
    public suspend fun fetchUserId(): Result<DebugError, String>
}
