/*
 * Writes a Double that holds a whole number within Int range as a JSON integer and any other as a
 * decimal: 3.0 becomes 3, while 3.5 and 1e10 stay decimal. Reading takes any JSON number as a
 * Double.
 */
package com.dormevan.base.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

val BS_NUMBER_JSON_SERIALIZATION_ADAPTER = object : JsonAdapter<Double>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: Double?) {
        val d1 = value
        val d2 = value?.toInt()?.toDouble()
        if (if (d1 == null) d2 != null else d2 == null || d1 != d2) {
            writer.value(value)
        } else {
            writer.value(value?.toInt())
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Double? {
        return reader.nextDouble()
    }
}
