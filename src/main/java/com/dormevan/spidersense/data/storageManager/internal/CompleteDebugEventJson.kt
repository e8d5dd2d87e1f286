/*
 * Converts a CompleteDebugEvent to a JSON string and back for the single TEXT column of the event
 * table. toJson writes fixed keys and turns info into nested JSONObject and JSONArray trees.
 * fromJson reads the same keys and turns info back into maps and lists, so nested attribute
 * objects return as plain maps.
 */
package com.dormevan.spidersense.data.storageManager.internal

import analytics.AnalyticsParams
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes a [CompleteDebugEvent] as JSON under its wire names, and reads it back, for its column in
 * the debug-event table.
 */
internal object CompleteDebugEventJson {
    /**
     * A null description or error code is written as JSON null, so the key exists and fromJson can
     * test it with isNull.
     */
    fun toJson(event: CompleteDebugEvent): String =
        JSONObject()
            .put("id", event.id)
            .put("severity", event.severity)
            .put("categories", JSONArray(event.categories))
            .put("description", event.description ?: JSONObject.NULL)
            .put("error_code", event.errorCode ?: JSONObject.NULL)
            .put("info", toJsonValue(event.info))
            .put("created_at", event.createdAt)
            .toString()

    /**
     * A missing required key or a wrong type makes org.json throw JSONException, and that
     * exception reaches the DAO read that called this.
     */
    fun fromJson(json: String): CompleteDebugEvent {
        val obj = JSONObject(json)
        val categories = obj.getJSONArray("categories")
        return CompleteDebugEvent(
            id = obj.getString("id"),
            severity = obj.getString("severity"),
            categories = List(categories.length()) { categories.getString(it) },
            description = if (obj.isNull("description")) null else obj.getString("description"),
            errorCode = if (obj.isNull("error_code")) null else obj.getString("error_code"),
            info = toMap(obj.getJSONObject("info")),
            createdAt = obj.getDouble("created_at"),
        )
    }

    /** Nested attributes become JSON objects; other values are written as JSON wraps them. */
    private fun toJsonValue(value: Any?): Any? =
        when (value) {
            is AnalyticsParams -> toJsonValue(value.entries)
            is Map<*, *> -> JSONObject().apply {
                // Keys are stringified, so a map keyed by 1 comes back keyed by "1".
                value.forEach { (key, item) -> put(key.toString(), toJsonValue(item)) }
            }
            is Collection<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
            else -> JSONObject.wrap(value)
        }

    private fun toMap(obj: JSONObject): Map<String, Any> =
        obj.keys().asSequence().associateWith { key -> fromJsonValue(obj.get(key)) }

    /**
     * Strings, numbers and booleans come back as org.json parsed them; a JSON null inside info
     * stays JSONObject.NULL rather than becoming Kotlin null.
     */
    private fun fromJsonValue(value: Any): Any =
        when (value) {
            is JSONObject -> toMap(value)
            is JSONArray -> List(value.length()) { fromJsonValue(value.get(it)) }
            else -> value
        }
}
