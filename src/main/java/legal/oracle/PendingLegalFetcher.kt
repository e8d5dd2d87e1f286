/*
 * Requests the user record from the repository and reduces the outcome to success or a DataError,
 * discarding the returned user data.
 */
package legal.oracle

import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Keeps only the client reference, so repeated invokes each make a fresh request.
 */
class PendingLegalFetcher(private val legalContext: OracleClient) {
    /**
     * Being suspend, it can only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(): Result<DataError, Unit> {
        // Nothing from the fetched user reaches the caller; only the Success or Failure branch
        // below decides the return value.
        val response = legalContext.repository.fetchUser()
        // The mapping matches the acceptors: Timeout and IOError both surface as
        // Connectivity, and a missing server body leaves errorCode and errorMessage null.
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
