/*
 * Models the JSON body of one packet: a user id, a send time and a batch of debug events, stored
 * in events but written under the key payloads.
 */
package com.dormevan.spidersense.domain.network.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

@JsonClass(generateAdapter = true)
data class NetworkPacket(
        @Json(name = "user_id") val userId: String,
        @Json(name = "sent_at") val sentAt: Double,
        @Json(name = "payloads") val events: List<CompleteDebugEvent>
)
