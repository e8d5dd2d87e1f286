/*
 * Holds a server error's message and error code from JSON, plus a separately set HTTP status.
 */
package com.gardazo.fonts.legacy.logging.pico.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "message") val message: String?,
    @Json(name = "error_code") val errorCode: Int?
) {
    var httpCode: Int? = null
}
