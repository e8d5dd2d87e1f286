package userinfo

import app.result.Result
import fonts.error.FontsError

/** What the app stores about the user's age and onboarding progress. */
interface UserPersonalInfoRepository {
    suspend fun installedBeforeAgeScreen(): Result<FontsError, Boolean>

    suspend fun isUserAgeOverMinimumForLogging(): Result<FontsError, Boolean>

    suspend fun hasUserInsertedAge(): Boolean

    suspend fun notifyOnboardingReached()

    suspend fun setIsUserAgeOverMinimumForLogging(overMinimum: Boolean)
}
