package app.ralvidex.events

import age.signal.AgeSignal
import age.signal.UserAgeRange

/**
 * Unlike UserAgeHandler, these callbacks are plain, non-suspending functions.
 */
interface UserAgeHandlerDelegate {
    fun onStoredUserAge(ageSignal: AgeSignal)

    fun onUserAgeSet(userAgeRange: UserAgeRange)
}
