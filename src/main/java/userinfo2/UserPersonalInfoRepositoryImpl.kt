/*
 * Answers onboarding and age questions from user progress storage. installedBeforeAgeScreen
 * compares the first installed version with a fixed minimum. The age methods share one initialized
 * flag, which decides both whether the stored age answer is read and whether the user counts as
 * having entered an age.
 */
package userinfo2

import app.datastore.update
import app.ralvidex.data.UserProgressStorage
import app.ralvidex.data.SetUserAgeOverMinimumForLogging
import fonts.error.FontsError
import fonts.error.FontsError.Category
import fonts.error.FontsError.Severity
import app.result.Result
import repository2.safeRead
import userinfo.UserPersonalInfoRepository

class UserPersonalInfoRepositoryImpl(
    private val dataSource: UserProgressStorage,
) : UserPersonalInfoRepository {

    override suspend fun installedBeforeAgeScreen(): Result<FontsError, Boolean> =
        when (
            val firstVersionResult = safeRead(Severity.WARNING, Category.SETUP) {
                dataSource.getFirstVersionInstalled()
            }
        ) {
            is Result.Failure -> firstVersionResult
            is Result.Success -> {
                val firstVersionInstalled = firstVersionResult.value
                // Compares the first three version components; positive when 4.4.3 is newer
                val minOnboardingLoggingVersionParts = "4.4.3".split('.')
                val firstVersionInstalledParts = firstVersionInstalled.split('.')
                var comparison = 0
                // Example: a first version of 4.2.10 gives 4-4=0 and then 4-2=2, so comparison
                // becomes 1 and the result is true. A first version of 4.4.3 leaves comparison at
                // 0 and gives false. Only three parts are read, so the stored version needs at
                // least three numeric parts.
                for (index in 0 until 3) {
                    val difference = minOnboardingLoggingVersionParts[index].toInt() -
                        firstVersionInstalledParts[index].toInt()
                    if (difference > 0) {
                        comparison = 1
                        break
                    }
                    if (difference < 0) {
                        comparison = -1
                        break
                    }
                }
                Result.Success(comparison > 0)
            }
        }

    override suspend fun isUserAgeOverMinimumForLogging(): Result<FontsError, Boolean> =
        safeRead(
            Severity.WARNING,
            Category.SETUP
        ) {
            // An unset answer counts as not over the minimum.
            if (!dataSource.isUserAgeOverMinimumForLoggingInitialized()) false
            else dataSource.isUserAgeOverMinimumForLogging()
        }

    override suspend fun hasUserInsertedAge(): Boolean {
        return dataSource.isUserAgeOverMinimumForLoggingInitialized()
    }

    override suspend fun notifyOnboardingReached() {
        dataSource.setHasReachedOnboarding(true)
    }

    override suspend fun setIsUserAgeOverMinimumForLogging(overMinimum: Boolean) {
        dataSource.userProgressDS.update(SetUserAgeOverMinimumForLogging(overMinimum))
    }
}
