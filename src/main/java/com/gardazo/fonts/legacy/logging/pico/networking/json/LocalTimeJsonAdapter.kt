package com.gardazo.fonts.legacy.logging.pico.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalTime

/**
 * A [JsonAdapter] that (de)serializes [LocalTime]s into a single long.
 *
 * The upper 32 bits hold the hour, minute and second, 8 bits each with the hour highest;
 * the lower 32 bits hold the nanoseconds.
 */
class LocalTimeJsonAdapter : JsonAdapter<LocalTime>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonReader.Token.NULL)
            return reader.nextNull<Unit>().let { null }
        val time = reader.nextLong()
        // For 10:20:30.5, the upper word is 0x0A141E and the lower word is 500000000 (0x1DCD6500).
        val packed = (time shr Int.SIZE_BITS).toInt()
        // Each field takes only its low 8 bits, which is enough because hours are below 24 and
        // minutes and seconds below 60.
        val hour = (packed shr Short.SIZE_BITS).toByte()
        val minute = (packed shr Byte.SIZE_BITS).toByte()
        val second = packed.toByte()
        // Nanos are at most 999,999,999, which is below 2^31. The sum never carries into the upper
        // word, and toInt restores the nanos exactly.
        val nanos = time.toInt()

        return LocalTime.of(hour.toInt(), minute.toInt(), second.toInt(), nanos)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalTime?) {
        val localTime = value ?: run {
            writer.nullValue()
            return
        }
        val time = ((((localTime.hour shl Byte.SIZE_BITS) +
                localTime.minute) shl Byte.SIZE_BITS) +
                localTime.second).toLong()
        val nanos = localTime.nano
        val arranged = (time shl java.lang.Integer.SIZE) + nanos
        if (writer.value(arranged) == null)
            writer.nullValue()
    }
}
