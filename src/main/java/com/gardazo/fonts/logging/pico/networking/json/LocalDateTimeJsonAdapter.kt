/*
 * Converts LocalDateTime to and from a JSON number of whole seconds since the epoch, read and
 * written at the UTC offset. Fractions of a second are lost both ways: 12:00:00.750 writes the
 * same number as 12:00:00.
 */
package com.gardazo.fonts.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.ZoneOffset

class LocalDateTimeJsonAdapter : JsonAdapter<LocalDateTime>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<LocalDateTime>()
        } else {
            // Nanos are fixed at 0, so 86400 yields 1970-01-02T00:00.
            val epochSeconds = reader.nextLong()
            val result = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC)
            result
        }
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: LocalDateTime?
    ) {
        if (value == null || writer.value(value.toEpochSecond(ZoneOffset.UTC)) == null) {
            writer.nullValue()
        }
    }
}
