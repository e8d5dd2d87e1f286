package com.gardazo.fonts.legacy.logging.pico.session

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

/**
 * A class holding information about a single session, from the moment it starts until it gets
 * terminated or crashes.
 *
 * @param id A unique identifier associated to this session
 * @param startDate A [Date] containing the date and time when the session was created
 * @param sessionData A map of arbitrary elements containing data relative to this session
 * @param lastDate A [Date] containing the date of the last moment at which this session was
 * manipulated
 * @param durationMillis The duration of this session, between its creation and its last
 * manipulation, in milliseconds
 * @param isCrashed A flag to indicate whether this session has crashed or not
 */
@JsonClass(generateAdapter = true)
data class PicoSession(
    val id: String = UUID.randomUUID().toString(),
    val startDate: Date = Date(),
    val sessionData: Map<String, Any> = mapOf(),
    val lastDate: Date? = null,
    val durationMillis: Long = 0,
    val isCrashed: Boolean = false
)
