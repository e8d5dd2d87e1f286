/*
 * Reads and writes LocalDate as a JSON integer day count from epoch day 0, with JSON null mapping
 * to a null date in both directions.
 */
package com.gardazo.fonts.legacy.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

/**
 * A [JsonAdapter] that (de)serializes [LocalDate]s as the number of days since Epoch Day.
 */
class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonReader.Token.NULL)
            // nextNull consumes the null token so the reader advances past it.
            return reader.nextNull<Unit>().let { null }
        return LocalDate.ofEpochDay(reader.nextLong())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // For example, the day after epoch day 0 is written as 1.
        if (value == null || writer.value(value.toEpochDay()) == null)
            writer.nullValue()
    }
}
