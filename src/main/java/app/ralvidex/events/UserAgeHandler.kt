/*
 * Suspending calls to record a user age range and forward the stored age.
 */
package app.ralvidex.events

import age.signal.UserAgeRange

interface UserAgeHandler {
    suspend fun record(userAgeRange: UserAgeRange)

    suspend fun forwardStoredUserAge()
}
