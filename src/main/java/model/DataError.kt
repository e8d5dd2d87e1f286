package model

import analytics.AnalyticsParams

/** DataError class to handle any error occurred over any kind of operation on data repository.
 * It holds a specific error that can occur in the repository in order to handle each case in the most appropriate way. */
sealed class DataError {
    object Connectivity : DataError()
    object Parsing : DataError()
    object Persistence : DataError()
    /**
     * toString uses "Server", the same name toParams writes under "type".
     */
    data class ServerError(
        val httpCode: Int,
        val errorCode: Int?,
        val errorMessage: String?
    ) : DataError() {
        override fun toString(): String {
            return "Server(httpCode=$httpCode, errorCode=$errorCode, errorMessage=$errorMessage)"
        }
    }

    object Unknown : DataError()

    /**
     * Every case sets "type". A new subclass needs its own branch here.
     */
    fun toParams(): AnalyticsParams {
        val params = AnalyticsParams()
        when (this) {
            is ServerError -> {
                params.putString("type", "Server")
                params.putNumber("httpCode", httpCode)
                // Null fields are left out rather than stored, since entries holds only non-null
                // values.
                errorCode?.also { params.putNumber("errorCode", it) }
                errorMessage?.also { params.putString("errorMessage", it) }
            }
            Connectivity -> { params.putString("type", "Connectivity") }
            Parsing -> { params.putString("type", "Parsing") }
            Persistence -> { params.putString("type", "Persistence") }
            Unknown -> { params.putString("type", "Unknown") }
        }
        return params
    }
}
