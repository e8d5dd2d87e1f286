package com.dormevan.spidersense.domain.network.entities

import com.squareup.moshi.Json as q_2
import com.squareup.moshi.JsonClass as v_2
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

/**
 * The events property maps to the name "payloads", matching CompleteDebugEvent's doc, so renaming
 * the property leaves the mapped name unchanged.
 */
@v_2(generateAdapter = true)
data class NetworkPacket(
        @q_2(name = "user_id") val userId: String,
        @q_2(name = "sent_at") val sentAt: Double,
        @q_2(name = "payloads") val events: List<CompleteDebugEvent>
)
