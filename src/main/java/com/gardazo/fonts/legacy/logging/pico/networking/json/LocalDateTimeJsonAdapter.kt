/*
 * Reads and writes LocalDateTime as a JSON integer count of seconds since the epoch, taking the
 * value as UTC, with JSON null mapping to null both ways.
 */
package com.gardazo.fonts.legacy.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * A [JsonAdapter] that (de)serializes [LocalDateTime]s as the number of seconds since Epoch in UTC.
 */
class LocalDateTimeJsonAdapter : JsonAdapter<LocalDateTime>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        if (reader.peek() == JsonReader.Token.NULL)
            return reader.nextNull<Unit>().let { null }
        // Nanoseconds are set to 0, so fractions of a second never come back.
        return LocalDateTime.ofEpochSecond(reader.nextLong(), 0, ZoneOffset.UTC)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        // toEpochSecond drops sub-second parts, so 90.5 seconds past epoch time zero is written as
        // 90.
        if (value == null || writer.value(value.toEpochSecond(ZoneOffset.UTC)) == null)
            writer.nullValue()
    }
}
