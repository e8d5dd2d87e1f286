/*
 * Serializes PicoNetworkEvent to and from a JSON object through Moshi. Adapters for strings,
 * primitive doubles, the nested user and untyped data are created once per instance from the
 * supplied Moshi. fromJson reads names in any order into local variables, skips unknown ones, and
 * builds the event after the object closes. Every property except data is required. toJson writes
 * the seven names in options order.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PicoNetworkEventJsonAdapter(moshi: Moshi) : JsonAdapter<PicoNetworkEvent>() {
    /**
     * Each name's position here is the index that selectName returns, from id at 0 to data at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp",
            "request_timestamp", "app", "user", "type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * One double adapter serves both timestamp and request_timestamp.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "timestamp")

    private val userAdapter: JsonAdapter<PicoNetworkUser> = moshi.adapter(PicoNetworkUser::class.java, emptySet(), "user")
    /**
     * The Any adapter reads data into standard types such as maps, lists, strings, doubles and
     * booleans. A JSON number like 3 therefore comes back as the Double 3.0.
     */
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): PicoNetworkEvent {
        reader.beginObject()
        var id: String? = null
        var timestamp: Double? = null
        var requestTimestamp: Double? = null
        var app: String? = null
        var user: PicoNetworkUser? = null
        var type: String? = null
        // data alone has no required check, so an absent data and a null data both become null in
        // the event.
        var data: Any? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> timestamp = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                2 -> requestTimestamp = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestTimestamp", "request_timestamp", reader)
                3 -> app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
                4 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> data = objectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, an event lacking both timestamp and user throws missingProperty for
        // timestamp, the first absent argument in written order.
        reader.endObject()
        return PicoNetworkEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            requestTimestamp = requestTimestamp ?: throw Util.missingProperty("requestTimestamp", "request_timestamp", reader),
            app = app ?: throw Util.missingProperty("app", "app", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data
        )
    }

    /**
     * A null event throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PicoNetworkEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("timestamp")
        doubleAdapter.toJson(writer, value.timestamp)
        writer.name("request_timestamp")
        doubleAdapter.toJson(writer, value.requestTimestamp)
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        // The Any adapter chooses how to write data from the runtime type of the value it holds.
        writer.name("data")
        objectAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PicoNetworkEvent)"
}
