/*
 * Converts LocalDateTime to and from whole seconds since the epoch, treating the local value as
 * UTC. Fractions of a second are dropped on write and read back as zero, so 90 reads as 00:01:30
 * on epoch day 0. JSON null maps to null in both directions.
 */
package com.dormevan.base.json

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
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        return LocalDateTime.ofEpochSecond(reader.nextLong(), 0, ZoneOffset.UTC)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        if (value == null || writer.value(value.toEpochSecond(ZoneOffset.UTC)) == null) {
            writer.nullValue()
        }
    }
}
