/*
 * Reads and writes Locale as a JSON string holding its language tag, with JSON null mapping to
 * null in both directions.
 */
package com.gardazo.fonts.legacy.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * A [JsonAdapter] that (de)serializes [Locale]s as IETF BCP 47 language tags.
 */
class LocaleJsonAdapter : JsonAdapter<Locale>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Locale? {
        if (reader.peek() == JsonReader.Token.NULL)
            return reader.nextNull<Unit>().let { null }
        return Locale.forLanguageTag(reader.nextString())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Locale?) {
        // For example, a locale with language en and country US is written as en-US.
        if (value == null || writer.value(value.toLanguageTag()) == null)
            writer.nullValue()
    }
}
