/*
 * Converts PicoEventResponse to and from JSON while keeping its Kotlin default values for absent
 * keys. fromJson records which keys appeared in a bitmask. When both keys appeared it calls the
 * plain constructor; otherwise it calls a reflective constructor that takes the mask and applies
 * the defaults. That constructor is looked up once and cached in a volatile field.
 */
package com.gardazo.fonts.legacy.logging.pico.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PicoEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PicoEventResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delta",
            "last_event_timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "delta")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "last_event_timestamp")

    @Volatile
    private var constructorRef: Constructor<PicoEventResponse>? = null

    override fun fromJson(reader: JsonReader): PicoEventResponse {
        var delta: Int? = 0
        var lastEventTimestamp: Double? = 0.0
        // Starts with every bit set. Bit 0 stands for delta and bit 1 for last_event_timestamp,
        // and each bit is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding a JSON null throws instead of falling back to the
                    // default.
                    delta = intAdapter.fromJson(reader) ?: throw Util.missingProperty("delta",
                            "delta", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastEventTimestamp = doubleAdapter.fromJson(reader) ?: throw Util.missingProperty("last_event_timestamp",
                            "last_event_timestamp", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc, meaning every value came from JSON and no defaults
        // are needed.
        return if (mask0 == 0xfffffffc.toInt()) {
            PicoEventResponse(
                delta = delta!!,
                lastEventTimestamp = lastEventTimestamp!!
            )
        } else {
            val localConstructor: Constructor<PicoEventResponse>? = constructorRef
                    ?: PicoEventResponse::class.java.getDeclaredConstructor(Int::class.java,
                    Double::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Example: JSON with only delta leaves mask0 at 0xfffffffe, and the still-set bit 1
            // makes the constructor use lastEventTimestamp's default 0.0. The trailing null fills
            // the marker parameter.
            localConstructor!!.newInstance(
                delta,
                lastEventTimestamp,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PicoEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delta")
        intAdapter.toJson(writer, value.delta)
        writer.name("last_event_timestamp")
        doubleAdapter.toJson(writer, value.lastEventTimestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "PicoEventResponse" + ")"
}
