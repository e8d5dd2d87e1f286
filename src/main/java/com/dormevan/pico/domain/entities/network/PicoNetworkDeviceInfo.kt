/*
 * Describes the device for JSON exchange. All three properties are required, and screen_size is a
 * double.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PicoNetworkDeviceInfo(
    @Json(name = "android_version")
    val androidVersion: String,
    @Json(name = "screen_size")
    val screenSize: Double,
    @Json(name = "platform")
    val platform: String
)
