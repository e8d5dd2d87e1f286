/*
 * Declares one suspending call that uploads a PicoNetworkPacket. It returns either a NetworkError
 * carrying an ErrorResponse or a SuccessResponse. Both reply shapes are read from JSON keys in
 * snake case.
 */
package com.dormevan.pico.domain.uploader.internal.network

import com.dormevan.base.networking.NetworkError
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.result.Result as Either

internal interface PicoNetworkInterface {
    suspend fun send(networkPacket: PicoNetworkPacket): Either<NetworkError<ErrorResponse>, SuccessResponse>

    /**
     * Not a data class, so two responses with equal values are not equal and toString shows no
     * fields.
     */
    @JsonClass(generateAdapter = true)
    class SuccessResponse(
        @Json(name = "delta") val delta: Int,
        @Json(name = "last_event_timestamp") val lastEventTimestamp: Double
    )

    @JsonClass(generateAdapter = true)
    data class ErrorResponse(
        @Json(name = "message") val message: String,
        @Json(name = "error_code") val errorCode: Int
    )
}
