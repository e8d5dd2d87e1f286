/*
 * Holds user and app context that is exchanged as JSON. It nests timezone and device objects and
 * has an "experiment" map from string keys to integer values.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isBaseline and isFree may be null. The adapter rejects a null or missing value for every
 * other property.
 */
@JsonClass(generateAdapter = true)
internal data class PicoNetworkBaseUserInfo(
    @Json(name = "country")
    val country: String,
    @Json(name = "language")
    val language: String,
    @Json(name = "app_language")
    val appLanguage: String,
    @Json(name = "locale")
    val locale: String,
    @Json(name = "app_version")
    val appVersion: String,
    @Json(name = "bundle_version")
    val bundleVersion: String,
    @Json(name = "installed_before_pico")
    val installedBeforePico: Boolean,
    @Json(name = "is_baseline")
    val isBaseline: Boolean?,
    @Json(name = "is_free")
    val isFree: Boolean?,
    @Json(name = "timezone")
    val timezone: PicoNetworkTimezoneInfo,
    @Json(name = "device")
    val device: PicoNetworkDeviceInfo,
    @Json(name = "experiment")
    val experiment: Map<String, Int>,
)
