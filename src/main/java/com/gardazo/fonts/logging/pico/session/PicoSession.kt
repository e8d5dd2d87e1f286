/*
 * Holds one logging session. Every field has a default, so Moshi's generated adapter can fill in
 * any field that is missing from the JSON.
 */
package com.gardazo.fonts.logging.pico.session

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PicoSession(
    val id: String = UUID.randomUUID().toString(),
    val startDate: Date = Date(),
    val sessionData: Map<String, Any> = emptyMap(),
    val lastDate: Date? = null,
    val durationMillis: Long = 0L,
    val isCrashed: Boolean = false,
)
