package legal.oracle

import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Calls fetchSettings and reduces the result to Unit. The readers in this package read settings
 * from setup, not from this response.
 */
class LegalStatusFetcher(private val legalContext: OracleClient) {
    suspend operator fun invoke(): Result<DataError, Unit> {
        val response = legalContext.repository.fetchSettings()
        // Same mapping as elsewhere: ServerError keeps its code and optional body fields,
        // Malformed becomes Parsing, and Unknown stays Unknown.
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
