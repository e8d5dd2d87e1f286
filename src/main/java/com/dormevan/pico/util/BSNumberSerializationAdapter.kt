package com.dormevan.pico.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Adapts [Double] numbers by comparing them with their rounded `Int` representation.
 *
 * A double that doesn't lose precision when converted to an integer is written as an integer,
 * any other double is written as is.
 */
val BS_NUMBER_JSON_SERIALIZATION_ADAPTER: JsonAdapter<Double> = object : JsonAdapter<Double>() {

    @ToJson
    override fun toJson(writer: JsonWriter, value: Double?) {
        // 3.0 survives the Int round-trip and is written as 3; 3.5, or 1e10 clamped by toInt, does
        // not, so it stays a double. Null equals null and writes null.
        if (value == value?.toInt()?.toDouble()) {
            writer.value(value?.toInt())
        } else {
            writer.value(value)
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Double = reader.nextDouble()

}
