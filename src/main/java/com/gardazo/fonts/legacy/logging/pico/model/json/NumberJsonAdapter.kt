package com.gardazo.fonts.legacy.logging.pico.model.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * A [JsonAdapter] to write [Double] numbers as Ints if they are integers, and Doubles otherwise.
 */
object NumberJsonAdapter : JsonAdapter<Double>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Double? {
        return reader.nextDouble()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Double?) {
        // The value is written as a double when the int round trip fails. So 3.0 is written as 3,
        // while 2.5 and values beyond Int range stay doubles.
        if (value?.toInt()?.toDouble() == value)
            writer.value(value?.toInt())
        else
            writer.value(value)
    }
}
