/*
 * Sends the accepted privacy notice version to the repository on its own, without the terms
 * version, and converts the network result into Success(Unit) or a DataError.
 */
package legal.oracle

import com.dormevan.oracle.api.OracleService
import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Unlike LegalAcceptor, this updates only the privacy notice, through a separate repository method
 * and request type.
 */
class PrivacyNoticeAcceptor(private val legalContext: OracleClient) {
    /**
     * The version string is passed through untouched; an empty or unknown version is left for the
     * server to accept or reject, which then surfaces as ServerError.
     */
    suspend operator fun invoke(noticeVersion: String): Result<DataError, Unit> {
        val response = legalContext.repository.updatePrivacyNotice(
            OracleService.Users.PrivacyNoticeRequest(
                version = noticeVersion
            )
        )
        // Same mapping as the other acceptors: Timeout folds into Connectivity, JsonParsingError becomes
        // Parsing, and HttpError keeps its code plus the optional body fields.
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
