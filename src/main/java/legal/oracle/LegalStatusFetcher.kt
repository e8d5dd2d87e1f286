/*
 * Asks the repository to fetch settings and reports only whether the call worked, mapping any
 * network failure to a DataError.
 */
package legal.oracle

import app.result.Result
import model.DataError
import app.oracle.OracleClient

/**
 * Holds no state of its own; each invoke issues a new request through the client's repository.
 */
class LegalStatusFetcher(private val legalContext: OracleClient) {
    /**
     * Suspends for the request, so it must be called from a coroutine.
     */
    suspend operator fun invoke(): Result<DataError, Unit> {
        // The fetched settings are not returned here; callers receive Success(Unit) or the mapped
        // error and get no settings values from this call.
        val response = legalContext.repository.fetchSettings()
        // Same mapping as elsewhere: HttpError keeps its code and optional body fields,
        // JsonParsingError becomes Parsing, and Unknown stays Unknown.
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
