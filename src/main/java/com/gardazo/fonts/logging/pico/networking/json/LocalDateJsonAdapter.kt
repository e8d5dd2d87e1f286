/*
 * Converts LocalDate to and from a JSON number counting days since 1970-01-01, so 0 reads as
 * 1970-01-01 and 1970-01-02 writes as 1. A JSON null maps to a null date, and a null date is
 * written as JSON null.
 */
package com.gardazo.fonts.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<LocalDate>()
        } else {
            LocalDate.ofEpochDay(reader.nextLong())
        }
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: LocalDate?
    ) {
        if (value == null || writer.value(value.toEpochDay()) == null) {
            writer.nullValue()
        }
    }
}
