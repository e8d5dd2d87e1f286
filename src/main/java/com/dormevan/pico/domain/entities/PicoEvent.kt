package com.dormevan.pico.domain.entities

import androidx.annotation.Keep
import session.PicoSessionData as SessionData
import java.util.UUID

/**
 * Represents a Pico event.
 */
@Keep
data class PicoEvent internal constructor(
    internal val id: String = UUID.randomUUID().toString(),
    val type: String,
    val data: Map<String, Any>,
) {

    companion object {

        /**
         * [PicoEvent] type for the Session event.
         */
        const val SESSION_TYPE = "Session"

        /**
         * Create a pico event
         * @param type name of the event
         * @param payload payload of the event
         */
        fun create(type: String, payload: Map<String, Any>): PicoEvent {
            // Each call gets a fresh random id, so events with identical type and payload still
            // compare unequal.
            return PicoEvent(
                type = type,
                data = payload,
            )
        }

        /**
         * Creates a session event
         */
        fun createSessionEvent(session: SessionData): PicoEvent {
            val data = mutableMapOf<String, Any>(
                "subtype" to session.sessionSubtype,
            )
            // Null fields are left out, since the payload map cannot hold nulls; only subtype is
            // always present.
            session.sessionStartEventId?.let {
                data["session_start_id"] = it
            }
            session.crashed?.let {
                data["crashed"] = it
            }
            // Duration is always stored as a Double, whatever its source numeric type.
            session.durationInSeconds?.let { duration ->
                data["duration"] = duration.toDouble()
            }

            return create(
                type = SESSION_TYPE,
                payload = data,
            )
        }
    }
}
