package app.userinfo

import app.debug.DebugError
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
