package userinfo

import either.Result
import either.asyncEither
import errors.AdditionalInfoError

/**
 * Turns a failure from provide() into AdditionalInfoError, keeping the original as cause; a
 * success passes through unchanged.
 */
suspend fun UserAdditionalInfoProvider.provideEither(): Result<AdditionalInfoError, Map<String, Any>> {
    val result = asyncEither {
        provide()
    }
    return when (result) {
        is Result.Left -> {
            val cause = result.value
            Result.Left(
                AdditionalInfoError(
                    3,
                    6,
                    1,
                    message = cause.message,
                    cause = cause
                )
            )
        }
        is Result.Right -> result
    }
}
