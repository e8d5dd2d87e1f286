/*
 * Defines the JSON shape of one debug event. Moshi's generated adapter maps each snake_case key to
 * a property, so renaming a property keeps the wire format. Only description and error code may be
 * null.
 */
package com.dormevan.spidersense.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A debug event, sent in the payloads of a network packet.
 */
@JsonClass(generateAdapter = true)
data class CompleteDebugEvent(
        @Json(name = "id") val id: String,
        @Json(name = "severity") val severity: String,
        @Json(name = "categories") val categories: List<String>,
        @Json(name = "description") val description: String?,
        @Json(name = "error_code") val errorCode: String?,
        @Json(name = "info") val info: Map<String, Any>,
        @Json(name = "created_at") val createdAt: Double
) {
    /**
     * An empty companion object lets other code add extension functions called on the class name.
     */
    companion object
}
