package legal.oracle

import com.dormevan.oracle.api.OracleService
import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Sends the accepted privacy notice version through updatePrivacyNotice. Only success or failure
 * reaches the caller, and the response payload is dropped.
 */
class PrivacyNoticeAcceptor(private val legalContext: OracleClient) {
    suspend operator fun invoke(noticeVersion: String): Result<DataError, Unit> {
        val response = legalContext.repository.updatePrivacyNotice(
            OracleService.Users.PrivacyNoticeRequest(
                version = noticeVersion
            )
        )
        // Same mapping as the other acceptors: Timeout folds into Connectivity, Malformed becomes
        // Parsing, and ServerError keeps its code plus the optional body fields.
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
