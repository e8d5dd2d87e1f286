/*
 * Converts LocalTime to and from a single JSON number, reversing the bit packing described in
 * toJson. A JSON null reads as null, and a null time is written as null.
 */
package com.dormevan.base.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalTime

class LocalTimeJsonAdapter : JsonAdapter<LocalTime>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // The upper 32 bits give hour, minute and second, one byte each, and the lower 32 bits
        // give the nanoseconds. For example, 10:05:30.5 packs to (656670 shl 32) + 500000000;
        // 656670 ushr 16 is 10, the low byte of 656670 ushr 8 is 5, and the low byte of 656670 is
        // 30.
        val long = reader.nextLong()
        val secondByte = (long ushr 32).toInt()
        val hourByte = (secondByte ushr 16).toByte().toInt()
        val minuteByte = (secondByte ushr 8).toByte().toInt()
        val secondByteToByte = secondByte.toByte().toInt()
        return LocalTime.of(
            hourByte,
            minuteByte,
            secondByteToByte,
            long.toInt()
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalTime?) {
        // Packs hour, minute and second into the upper 32 bits, nanoseconds into the lower ones
        if (value == null ||
            writer.value(
                ((value.hour shl 16) + (value.minute shl 8) + value.second).toLong().shl(32) + value.nano
            ) == null
        ) {
            writer.nullValue()
        }
    }
}
