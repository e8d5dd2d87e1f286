/*
 * Accepts a single terms-of-service version through its own repository call and reduces the
 * response to Success(Unit) or a DataError, dropping any success payload.
 */
package legal.oracle

import com.dormevan.oracle.api.OracleService
import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Counterpart of PrivacyNoticeAcceptor for the terms document; LegalAcceptor sends both versions
 * together instead.
 */
class TermsOfServiceAcceptor(private val legalContext: OracleClient) {
    /**
     * termsVersion goes into the request as given; a server-side rejection returns as ServerError
     * with its HTTP code.
     */
    suspend operator fun invoke(termsVersion: String): Result<DataError, Unit> {
        // The call suspends until the repository returns, so invoke must run in a coroutine.
        val response = legalContext.repository.acceptTermsOfService(
            OracleService.Users.TermsOfServiceRequest(version = termsVersion)
        )
        // IOError and Timeout both become Connectivity, so callers cannot tell them apart.
        // Server body fields stay null when the error carries no body.
        return when (response) {
            is result.Result.Success -> Result.Success(Unit)
            is result.Result.Failure -> Result.Failure(
                when(val error = response.error) {
                    is com.dormevan.base.networking.NetworkError.HttpError -> DataError.ServerError(
                        httpCode = error.httpCode,
                        errorCode = error.data?.errorCode,
                        errorMessage = error.data?.message,
                    )
                    is com.dormevan.base.networking.NetworkError.IOError -> DataError.Connectivity
                    is com.dormevan.base.networking.NetworkError.JsonParsingError -> DataError.Parsing
                    is com.dormevan.base.networking.NetworkError.Timeout -> DataError.Connectivity
                    is com.dormevan.base.networking.NetworkError.Unknown -> DataError.Unknown
                }
            )
        }
    }
}
