package remote

import app.result.Result
import fonts.error.FontsError

/** Stores whether the user, born at [dobUTCTimeStamp] (epoch millis), is old enough for logging. */
interface SetUserBirthDateUseCase {
    suspend operator fun invoke(dobUTCTimeStamp: Long): Result<FontsError, Unit>
}
