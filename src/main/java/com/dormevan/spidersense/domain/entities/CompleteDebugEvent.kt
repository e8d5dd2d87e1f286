package com.dormevan.spidersense.domain.entities

import com.squareup.moshi.Json as q_2
import com.squareup.moshi.JsonClass as v_2

/**
 * A debug event, sent in the payloads of a network packet.
 */
@v_2(generateAdapter = true)
data class CompleteDebugEvent(
        @q_2(name = "id") val id: String,
        @q_2(name = "severity") val severity: String,
        @q_2(name = "categories") val categories: List<String>,
        @q_2(name = "description") val description: String?,
        @q_2(name = "error_code") val errorCode: String?,
        @q_2(name = "info") val info: Map<String, Any>,
        @q_2(name = "created_at") val createdAt: Double
) {
    /**
     * This empty companion lets other files declare extensions on CompleteDebugEvent.Companion,
     * such as factory functions.
     */
    companion object
}
