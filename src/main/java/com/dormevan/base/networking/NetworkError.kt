package com.dormevan.base.networking

import androidx.annotation.Keep
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException

@Keep
public sealed class NetworkError<out E> {
    /**
     * An HTTP call returned an acceptable error code (not 2xx)
     *
     * @param httpCode The HTTP code Ex: 404
     * @param data The [E] of the body
     */
    public data class HttpError<E>(
        val httpCode: Int,
        val data: E?,
    ) : NetworkError<E>()

    /**
     * An HTTP call errored with a [IOException] (such as network being down)
     *
     * @param exception The exception thrown, which extends from [IOException]
     */
    public data class IOError<E>(
        val exception: IOException,
    ) : NetworkError<E>()

    /**
     * An HTTP call errored due to a timeout
     *
     * @param exception The exception thrown, which extends from [SocketTimeoutException]
     */
    public data class Timeout<E>(
        val exception: SocketTimeoutException,
    ) : NetworkError<E>()

    /**
     * An HTTP call errored with an unexpected error
     *
     * @param throwable The exception retrieved from the call
     */
    public data class Unknown<E>(
        val throwable: Throwable,
    ) : NetworkError<E>()

    /**
     * An HTTP call succeeded, but there were errors during JSON parsing
     *
     * @param exception The exception thrown, which extends from [JsonDataException]
     */
    public data class JsonParsingError<E>(
        val exception: JsonDataException,
    ) : NetworkError<E>()
}
