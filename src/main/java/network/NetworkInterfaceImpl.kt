/*
 * Posts a packet through the injected API and turns every outcome into a Result whose failure is a
 * NetworkError. The work runs in two stages. First, any exception thrown by the call becomes a
 * failure chosen by the exception's type. Then a returned response is judged by its HTTP status. A
 * 2xx response ends as success whether or not it has a body. Any other status becomes an HttpError
 * carrying the status code and an attempt to parse the error body.
 */
package network

import app.api.PicoEventApi
import app.result.AsyncResults
import app.result.Result
import com.dormevan.base.networking.NetworkError
import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import com.squareup.moshi.JsonDataException
import json.MoshiProvider.moshi
import transport.NetworkInterface
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Implementation of [NetworkInterface] that sends network packets with Retrofit
 * @property networkApi is used for API calls
 */
internal class NetworkInterfaceImpl(
    private val networkApi: PicoEventApi
) : NetworkInterface {
    /**
     * A fixed package identifier, passed as the first argument of every postEvents call.
     */
    private val appPackage = "com.gardazo.fonts"

    override suspend fun sendNetworkPacket(packet: NetworkPacket): Result<NetworkError<Unit>, Unit> {
        // Map any thrown exception to the matching network error
        val callResult = when (val result = AsyncResults.runCatching {
            networkApi.postEvents(appPackage, packet)
        }) {
            is Result.Failure -> {
                val error = result.error
                // Order matters here: SocketTimeoutException is a subclass of IOException, so it
                // must be tested first, or timeouts would be reported as IOError.
                when (error) {
                    is SocketTimeoutException -> {
                        Result.Failure(
                            NetworkError.Timeout<Unit>(error)
                        )
                    }
                    is IOException -> {
                        Result.Failure(
                            NetworkError.IOError<Unit>(error)
                        )
                    }
                    is JsonDataException -> {
                        Result.Failure(
                            NetworkError.JsonParsingError<Unit>(error)
                        )
                    }
                    else -> {
                        Result.Failure(
                            NetworkError.Unknown<Unit>(error)
                        )
                    }
                }
            }
            is Result.Success -> result
        }

        // Failures from the first stage are returned unchanged. A received response is judged by
        // isSuccessful, which is true for status codes 200 through 299.
        return when (callResult) {
            is Result.Failure -> callResult
            is Result.Success -> {
                val response = callResult.value
                if (response.isSuccessful) {
                    response.body()?.let {
                        Result.Success(it)
                    } ?: if (Unit::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        Result.Success(Unit as Unit)
                    } else {
                        Result.Failure(
                            NetworkError.Unknown<Unit>(
                                Throwable("Response is success, but body is null.")
                            )
                        )
                    }
                } else {
                    // Non-2xx responses become NetworkError.HttpError carrying the raw status code, for
                    // example 404.
                    val responseErrorCode = response.raw().code

                    // A missing error body gives null. A body that cannot be read or parsed is
                    // also turned into null by getOrNull, so an HttpError can have a null data
                    // while httpCode is still set.
                    val responseBody = response.errorBody()?.let {
                        AsyncResults.getOrNull(
                            AsyncResults.runCatching {
                                moshi.adapter(Unit::class.java).fromJson(it.string())
                            }
                        )
                    }

                    Result.Failure(
                        NetworkError.HttpError(
                            httpCode = responseErrorCode,
                            data = responseBody
                        )
                    )
                }
            }
        }
    }
}
