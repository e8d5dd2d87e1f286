/*
 * Converts LocalDate to and from a JSON number counting days since the epoch, so epoch day 0 is
 * written as 0 and a date ten days later as 10. A JSON null reads as null, and a null date is
 * written as null.
 */
package com.dormevan.base.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        return LocalDate.ofEpochDay(reader.nextLong())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        if (value == null || writer.value(value.toEpochDay()) == null) {
            writer.nullValue()
        }
    }
}
