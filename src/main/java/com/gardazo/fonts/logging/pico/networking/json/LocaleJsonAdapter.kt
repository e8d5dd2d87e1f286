/*
 * Converts Locale to and from its BCP 47 language tag string, such as "en-US". JSON null and a
 * null Locale map to each other.
 */
package com.gardazo.fonts.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale

class LocaleJsonAdapter : JsonAdapter<Locale>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Locale? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Locale>()
        } else {
            val localeTag = reader.nextString()
            // forLanguageTag does not throw on a malformed tag: it drops the first ill-formed
            // subtag and everything after it.
            return Locale.forLanguageTag(localeTag)
        }
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: Locale?
    ) {
        if (value == null || writer.value(value.toLanguageTag()) == null) {
            writer.nullValue()
        }
    }
}
