/*
 * Answers whether the user is over the minimum age for logging, using UserPersonalInfoRepository.
 * isUserAdult reduces the nullable answer to a plain Boolean: null, meaning the age is unknown,
 * becomes false, and failures pass through unchanged. The nullable check first asks whether an age
 * was ever entered, and if so returns the stored flag. If no age was entered, users installed
 * before the age screen count as over the minimum and the flag is written as true. Users installed
 * after the age screen get null.
 */
package app.legal.usecases

import fonts.error.FontsError
import fonts.error.FontsError.Category.SETUP
import fonts.error.FontsError.Severity.WARNING
import app.oracle.age.UserAgeOracle
import app.result.Result
import remote.AppSettings
import repository2.safeRead
import repository2.safeWrite
import userinfo.UserPersonalInfoRepository

/**
 * Determines if the user meets the age requirement to log data in the app.
 */
internal class IsUserAgeOverMinimumForLoggingUseCaseImpl(
    private val loggingSettings: UserPersonalInfoRepository,
) : AppSettings, UserAgeOracle {
    /** An adult here is a user over the minimum age; an unknown age counts as not adult. */
    override suspend fun isUserAdult(): Result<FontsError, Boolean> =
        when (val overMinimum = isUserAgeOverMinimumForLogging()) {
            is Result.Success -> Result.Success(overMinimum.value == true)
            is Result.Failure -> overMinimum
        }

    override suspend fun isUserAgeOverMinimumForLogging(): Result<FontsError, Boolean?> =
        safeRead(
            WARNING,
            SETUP,
        ) { loggingSettings.hasUserInsertedAge() }.let { result ->
            when {
                result is Result.Success && result.value ->
                    loggingSettings.isUserAgeOverMinimumForLogging()

                // No age has been entered yet. A failed install check is returned as that failure,
                // and an install after the age screen yields Success(null).
                result is Result.Success && !result.value -> {
                    when (val installedBefore = loggingSettings.installedBeforeAgeScreen()) {
                        is Result.Failure -> return@let Result.Failure(installedBefore.error)
                        is Result.Success -> if (!installedBefore.value) return@let Result.Success(null)
                    }
                    // The value returned by safeWrite is not inspected, so the next line returns
                    // Success(true) whatever the write's outcome.
                    safeWrite(
                        WARNING,
                        SETUP,
                    ) { loggingSettings.setIsUserAgeOverMinimumForLogging(true) }
                    return@let Result.Success(true)
                }

                // A failure from reading hasUserInsertedAge is passed on as it is.
                result is Result.Failure ->
                    result

                else -> throw NoWhenBranchMatchedException()
            }
        }
}
