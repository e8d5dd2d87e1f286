package legal.oracle

import com.dormevan.oracle.api.OracleService
import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Sends acceptance of one terms-of-service version. The response body is dropped, and the caller
 * gets only success or a mapped DataError.
 */
class TermsOfServiceAcceptor(private val legalContext: OracleClient) {
    suspend operator fun invoke(termsVersion: String): Result<DataError, Unit> {
        val response = legalContext.repository.acceptTermsOfService(
            OracleService.Users.TermsOfServiceRequest(version = termsVersion)
        )
        // NoConnection and Timeout both become Connectivity, so callers cannot tell them apart.
        // Server body fields stay null when the error carries no body.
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
