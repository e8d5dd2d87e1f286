/*
 * Reads any JSON number as a Double and writes whole values in integer form.
 */
package com.gardazo.fonts.logging.pico.model.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Custom [JsonAdapter] for [Double] which prevents it from writing integers as floats.
 */
object NumberJsonAdapter : JsonAdapter<Double>() {
  @FromJson
  override fun fromJson(reader: JsonReader): Double {
    return reader.nextDouble()
  }

  @ToJson
  override fun toJson(
    writer: JsonWriter,
    value: Double?,
  ) {
    val d: Double? = value?.toDouble()
    val i: Double? = value?.toInt()?.toDouble()

    // For 3.0, toInt gives 3, which compares equal, so 3 is written. For 2.5, it gives 2, which
    // differs, so 2.5 is written. For 1e10, toInt clamps to Int.MAX_VALUE, so the double form is
    // kept.
    if (d == i) {
      writer.value(value?.toInt())
    } else {
      writer.value(value)
    }
  }
}
