/*
 * Converts LocalTime to and from one JSON number: hour, minute and second sit in separate bytes of
 * the upper 32 bits, and nanoseconds fill the lower 32. JSON null and a null time map to each
 * other.
 */
package com.gardazo.fonts.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalTime

// Hour, minute and second are packed into the upper 32 bits, nanos into the lower 32 bits.
class LocalTimeJsonAdapter : JsonAdapter<LocalTime>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalTime? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<LocalTime>()
        } else {
            val packed = reader.nextLong()
            // Example: 13:45:30.5 packs to (863518 shl 32) + 500000000. The upper half gives
            // 863518, whose bytes from high to low are 13, 45 and 30, and the lower half gives
            // 500000000.
            val timePart = (packed shr 32).toInt()
            val localTime = LocalTime.of(
                (timePart shr 16).toByte().toInt(),
                (timePart shr 8).toByte().toInt(),
                timePart.toByte().toInt(),
                packed.toInt()
            )
            localTime
        }
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: LocalTime?
    ) {
        // Nano stays below 2^31, so adding it never carries into the upper half.
        if (value == null || writer.value(
                (
                    (value.hour shl 16) +
                        (value.minute shl 8) +
                        value.second
                ).toLong().shl(32) + value.nano
            ) == null
        ) {
            writer.nullValue()
        }
    }
}
