/*
 * Models an error body holding a nullable message and a nullable numeric error code.
 */
package com.gardazo.fonts.logging.pico.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(

    @Json(name = "message")
    val message: String?,

    @Json(name = "error_code")
    val errorCode: Int?,
) {
    /**
     * Set after construction instead of through the constructor.
     */
    @get:JvmName("getHttpCodeField")
    @set:JvmName("setHttpCodeField")
    var httpCode: Int? = null
}
