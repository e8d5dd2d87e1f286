package extensions

import com.dormevan.base.networking.NetworkError

/**
 * The kind of failure, e.g. "httpError" or "timeout".
 */
fun NetworkError<*>.toErrorType(): String = when (this) {
    is NetworkError.HttpError -> "httpError"
    is NetworkError.IOError -> "ioError"
    is NetworkError.Timeout -> "timeout"
    is NetworkError.Unknown -> "unknown"
    is NetworkError.JsonParsingError -> "jsonParsingError"
}

/**
 * A readable account of the failure, e.g. "HTTP 404: <body>".
 */
fun NetworkError<*>.toErrorDescription(): String = when (this) {
    is NetworkError.HttpError -> "HTTP $httpCode: $data"
    is NetworkError.IOError -> "Network error: ${exception.message}"
    is NetworkError.Timeout -> "Timeout: ${exception.message}"
    is NetworkError.Unknown -> "Unknown error: ${throwable.message}"
    is NetworkError.JsonParsingError -> "JSON parsing error: ${exception.message}"
}
