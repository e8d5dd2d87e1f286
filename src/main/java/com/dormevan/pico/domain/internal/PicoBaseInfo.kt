/*
 * Timestamp plus session; a Session built from an id alone has no event and no duration.
 */
package com.dormevan.pico.domain.internal

import androidx.annotation.Keep

@Keep
data class PicoBaseInfo(
    val timestamp: Double,
    val session: Session
) {

    @Keep
    data class Session(
        val id: String?,
        val containsEvent: Boolean = false,
        val durationInSeconds: Double? = null
    ) {
        companion object
    }
}
