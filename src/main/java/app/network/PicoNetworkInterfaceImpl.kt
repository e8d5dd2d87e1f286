/*
 * Sends a PicoNetworkPacket through the service and turns every outcome into a Result. Exceptions
 * from the call become a NetworkError chosen by exception type. Successful HTTP responses yield
 * their body. Non-success responses become an HttpError carrying the status code and, if it can be
 * read, the parsed error body.
 */
package app.network

import com.dormevan.base.networking.NetworkError
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import com.squareup.moshi.JsonDataException
import app.result.AsyncResults
import app.result.Result
import java.io.IOException
import java.net.SocketTimeoutException
import app.oracle.Moshis
import network.pico.PicoApiService

/**
 * Implementation of [PicoNetworkInterface] with a [PicoApiService].
 *
 * @property service the [PicoApiService] used for the network requests
 */
internal class PicoNetworkInterfaceImpl(
    private val service: PicoApiService
) : PicoNetworkInterface {

    /**
     * Sends the given [PicoNetworkPacket] to the server.
     *
     * @param packet the [PicoNetworkPacket] to be sent
     */
    override suspend fun send(
        packet: PicoNetworkPacket
    ): Result<NetworkError<PicoNetworkInterface.ErrorResponse>, PicoNetworkInterface.SuccessResponse> {
        // runCatching wraps the request so a thrown exception arrives as Result.Failure instead of
        // propagating out of send.
        return when (val result = AsyncResults.runCatching { service.postEvents(packet) }) {
            is Result.Failure -> {
                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // in the reverse order every timeout would be reported as IOError.
                val error: NetworkError<PicoNetworkInterface.ErrorResponse> =
                    when (val exception = result.error) {
                        is SocketTimeoutException -> NetworkError.Timeout(exception)
                        is IOException -> NetworkError.IOError(exception)
                        is JsonDataException -> NetworkError.JsonParsingError(exception)
                        else -> NetworkError.Unknown(exception)
                    }

                Result.Failure(error)
            }
            is Result.Success -> {
                if (result.value.isSuccessful) {
                    // the response is a success
                    val body = result.value.body()
                    if (body != null) {
                        Result.Success(body)
                    } else {
                        // A null body still counts as success only when SuccessResponse is Unit
                        // itself, which is what makes the cast of Unit hold; for any other type it
                        // becomes an Unknown error.
                        if (PicoNetworkInterface.SuccessResponse::class == kotlin.Unit::class) {
                            Result.Success(Unit as PicoNetworkInterface.SuccessResponse)
                        } else {
                            Result.Failure(
                                NetworkError.Unknown(Throwable("Response is success, but body is null."))
                            )
                        }
                    }
                } else {
                    // the response is a failure
                    val errorCode = result.value.code()
                    // A missing error body, or one whose parsing throws, leaves errorBody null, so
                    // for example a 500 with an unreadable body still yields HttpError(500, null).
                    val errorBody = result.value.errorBody()?.let { body ->
                        AsyncResults.getOrNull(
                            AsyncResults.runCatching {
                                Moshis.default.adapter(
                                    PicoNetworkInterface.ErrorResponse::class.java
                                ).fromJson(
                                    body.source()
                                )
                            }
                        )
                    }
                    Result.Failure(NetworkError.HttpError(errorCode, errorBody))
                }
            }
        }
    }
}
