/*
 * Converts Locale to and from its IETF language tag string, so Locale.US is written as "en-US",
 * using toLanguageTag and forLanguageTag. JSON null maps to null in both directions.
 */
package com.dormevan.base.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale

class LocaleJsonAdapter : JsonAdapter<Locale>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Locale? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        return Locale.forLanguageTag(reader.nextString())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Locale?) {
        if (value == null || writer.value(value.toLanguageTag()) == null) {
            writer.nullValue()
        }
    }
}
