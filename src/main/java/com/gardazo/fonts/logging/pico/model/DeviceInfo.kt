/*
 * Holds a device's Android version, screen size and platform under the snake_case JSON keys Moshi
 * uses.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfo(
    @Json(name = "android_version")
    val androidVersion: String,
    @Json(name = "screen_size")
    val screenSize: Double,
    @Json(name = "platform")
    val platform: String
)
