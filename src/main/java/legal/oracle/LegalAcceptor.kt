package legal.oracle

import com.dormevan.oracle.api.OracleService
import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Accepts the terms and the privacy notice in one acceptLegal request, so both versions succeed or
 * fail together.
 */
class LegalAcceptor(private val legalContext: OracleClient) {
    /**
     * The parameters put terms first and notice second, the reverse of the request fields. Both
     * are plain Strings, so a swapped call still compiles.
     */
    suspend operator fun invoke(termsVersion: String, noticeVersion: String): Result<DataError, Unit> {
        val response = legalContext.repository.acceptLegal(
            OracleService.Users.LegalRequest(
                privacyPolicy = OracleService.Users.LegalRequest.PrivacyPolicy(
                    latestVersion = noticeVersion,
                ),
                termsOfService = OracleService.Users.LegalRequest.TermsOfService(
                    latestVersion = termsVersion,
                )
            )
        )
        // Success carries no data. Failures use the shared NetworkError to DataError mapping.
        return when (response) {
            is result.Result.Success -> Result.Success(Unit)
            is result.Result.Failure -> Result.Failure(
                when(val error = response.error) {
                    is com.dormevan.base.networking.NetworkError.ServerError -> DataError.ServerError(
                        code = error.code,
                        serverErrorCode = error.body?.errorCode,
                        serverErrorMessage = error.body?.errorMessage,
                    )
                    is com.dormevan.base.networking.NetworkError.NoConnection -> DataError.Connectivity
                    is com.dormevan.base.networking.NetworkError.Malformed -> DataError.Parsing
                    is com.dormevan.base.networking.NetworkError.Timeout -> DataError.Connectivity
                    is com.dormevan.base.networking.NetworkError.Unknown -> DataError.Unknown
                }
            )
        }
    }
}
