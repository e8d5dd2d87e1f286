/*
 * User, app and device context with a Moshi-generated adapter; every property is non-null and has
 * no default, so each JSON key must be present.
 */
package com.dormevan.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PicoBaseUserInfo(
    @Json(name = "country") val country: String,
    @Json(name = "language") val language: String,
    @Json(name = "app_language") val appLanguage: String,
    @Json(name = "locale") val locale: String,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "bundle_version") val bundleVersion: String,
    @Json(name = "first_install_time") val firstInstallTime: Double,
    @Json(name = "last_install_time") val lastInstallTime: Double,
    @Json(name = "installed_before_pico") val installedBeforePico: Boolean,
    @Json(name = "is_baseline") val isBaseline: Boolean,
    @Json(name = "is_free") val isFree: Boolean,
    @Json(name = "timezone") val timezone: TimezoneInfo,
    @Json(name = "device") val device: DeviceInfo,
    @Json(name = "monetization") val monetization: MonetizationInfo,
    @Json(name = "experiment") val experiment: Map<String, Int>
)
