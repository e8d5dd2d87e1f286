/*
 * Converts PicoEventResponse to and from JSON with the keys delta and last_event_timestamp.
 * fromJson reads each key that is present, rejects a JSON null for either one, and records in a
 * bit mask which keys it saw. It then calls, through reflection, the constructor Kotlin generates
 * for default arguments, and that constructor fills each unseen property from its declared
 * default. The first parse looks up this constructor, and later parses reuse it from
 * constructorRef.
 */
package com.gardazo.fonts.logging.pico.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PicoEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PicoEventResponse>() {

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads. Two first
     * calls at the same time may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PicoEventResponse>? = null

    private val options = JsonReader.Options.of("delta", "last_event_timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "delta")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "last_event_timestamp")

    override fun fromJson(reader: JsonReader): PicoEventResponse {
        var _reader = reader
        var delta: Int = 0
        var lastEventTimestamp: Double = 0.0
        _reader.beginObject()
        // Each cleared bit marks a property read from the JSON; set bits use the constructor default.
        var mask0 = -1
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // A JSON null for delta throws instead of falling back to the default value.
                    delta = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "delta", "delta", reader
                    )
                    // Clears bit 0, which belongs to delta. For example, if only delta is present,
                    // mask0 ends as -2, so only the timestamp takes its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    lastEventTimestamp =
                        doubleAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                            "last_event_timestamp", "last_event_timestamp", reader
                        )
                    // Clears bit 1. With both keys present mask0 becomes -4, and no defaults
                    // apply.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        // The parameter types are int, double, the int mask and the marker, matching the
        // default-arguments constructor.
        val localConstructor: Constructor<PicoEventResponse> = this.constructorRef
            ?: PicoEventResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and mask0 chooses which arguments are
        // replaced by defaults.
        return localConstructor.newInstance(delta, lastEventTimestamp, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PicoEventResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delta")
        intAdapter.toJson(writer, value.delta)
        writer.name("last_event_timestamp")
        doubleAdapter.toJson(writer, value.lastEventTimestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PicoEventResponse)"
}
