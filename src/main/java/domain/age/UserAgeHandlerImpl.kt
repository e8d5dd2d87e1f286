/*
 * Passes a user's age range to every registered delegate, either when a new age is recorded or
 * when the stored age is replayed as a known or unknown signal.
 */
package domain.age

import age.signal.AgeSignal
import age.signal.UserAgeRange
import app.legal.usecases.IsUserAgeOverMinimumForLoggingUseCaseImpl
import app.ralvidex.events.UserAgeHandler
import app.ralvidex.events.UserAgeHandlerDelegate
import app.result.getOrNull
import remote.AppSettings

class UserAgeHandlerImpl(
    private val appSettings: AppSettings,
    private val userAgeHandlerDelegates: Set<@JvmSuppressWildcards UserAgeHandlerDelegate>,
) : UserAgeHandler {
    /**
     * Delegates are called one after another in the set's iteration order, and each call is
     * awaited before the next.
     */
    override suspend fun record(userAge: UserAgeRange) {
        userAgeHandlerDelegates
            .forEach { contribution -> contribution.onUserAgeSet(userAge) }
    }

    override suspend fun forwardStoredUserAge() {
        // A true result maps to THIRTEEN_OR_OLDER and false to LESS_THAN_THIRTEEN, while a null
        // from getOrNull yields AgeSignal.Unknown.
        val userAge = (appSettings as IsUserAgeOverMinimumForLoggingUseCaseImpl).isUserAgeOverMinimumForLogging().getOrNull()
                ?.let { isOverMinimum ->
                    AgeSignal.Known(
                        if (isOverMinimum) {
                            UserAgeRange.THIRTEEN_OR_OLDER
                        } else {
                            UserAgeRange.LESS_THAN_THIRTEEN
                        }
                    )
                } ?: AgeSignal.Unknown

        userAgeHandlerDelegates.forEach { contribution ->
            contribution.onStoredUserAge(userAge)
        }
    }
}
