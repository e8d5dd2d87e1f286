/*
 * Records acceptance of both the terms of service and the privacy notice in one repository call,
 * then turns the network result into the app's Result with a DataError on failure.
 */
package legal.oracle

import com.dormevan.oracle.api.OracleService
import app.result.Result
import model.DataError
import app.oracle.OracleClient

class LegalAcceptor(private val legalContext: OracleClient) {
    /**
     * Both versions are plain Strings, so swapping the arguments compiles but sends each version
     * under the other document.
     */
    suspend operator fun invoke(termsVersion: String, noticeVersion: String): Result<DataError, Unit> {
        val response = legalContext.repository.acceptLegal(
            OracleService.Users.LegalRequest(
                privacyPolicy = OracleService.Users.LegalRequest.PrivacyPolicy(
                    version = noticeVersion,
                ),
                termsOfService = OracleService.Users.LegalRequest.TermsOfService(
                    version = termsVersion,
                )
            )
        )
        // Success carries no data; a failed call maps Timeout and IOError to Connectivity and
        // keeps the HTTP code, with body fields that are null when no body came back.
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
