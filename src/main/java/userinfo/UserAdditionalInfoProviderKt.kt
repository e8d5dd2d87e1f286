/*
 * Runs provide through AsyncResults.runCatching and returns a Result whose error side is an
 * AdditionalInfoError.
 */
package userinfo

import app.result.Result
import app.result.AsyncResults
import errors.AdditionalInfoError

suspend fun UserAdditionalInfoProvider.provideEither(): Result<AdditionalInfoError, Map<String, Any>> {
    val result = AsyncResults.runCatching {
        provide()
    }
    return when (result) {
        is Result.Failure -> {
            val cause = result.error
            // A failure becomes an AdditionalInfoError with the fixed arguments 3, 6 and 1,
            // keeping the original message and cause; a success passes through unchanged.
            Result.Failure(
                AdditionalInfoError(
                    3,
                    6,
                    1,
                    message = cause.message,
                    cause = cause
                )
            )
        }
        is Result.Success -> result
    }
}
