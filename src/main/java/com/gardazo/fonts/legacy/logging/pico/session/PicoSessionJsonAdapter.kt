/*
 * Reads and writes PicoSession as a JSON object with six named keys, giving each value to an
 * adapter from the supplied Moshi. While reading, each key found clears one mask bit. When all six
 * appear, the primary constructor is called; otherwise a cached, reflectively found constructor
 * takes the mask so PicoSession's own defaults fill the gaps. Writing emits the six keys in one
 * fixed order.
 */
package com.gardazo.fonts.legacy.logging.pico.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PicoSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PicoSession>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate", "sessionData",
        "lastDate", "durationMillis", "isCrashed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")

    private val mapAdapter: JsonAdapter<Map<String,Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, Any::class.java), emptySet(), "sessionData")

    /**
     * Same Date type as dateAdapter; kept separate because lastDate is the one property whose JSON
     * null is accepted.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "lastDate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "durationMillis")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isCrashed")

    /**
     * Cached synthetic constructor; two threads racing on the first lookup may both resolve it,
     * which only repeats the same reflective work.
     */
    @Volatile
    private var constructorRef: Constructor<PicoSession>? = null

    override fun fromJson(reader: JsonReader): PicoSession {
        var id: String? = null
        var startDate: Date? = null
        var sessionData: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>? = null
        var lastDate: Date? = null
        var durationMillis: Long? = 0L
        var isCrashed: Boolean? = false
        // Each bit still set marks a property that was absent from the JSON
        var mask0 = -1
            reader.beginObject()

        while (reader.hasNext()) {
            // A key that repeats simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws through Util.unexpectedNull rather than falling back
                    // to the default, since id is non-null.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    // Clears bit 0 to record that id was present; each branch below clears its own
                    // bit.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                        "startDate", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    sessionData = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionData",
                        "sessionData", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // An explicit null is kept and still clears bit 3, giving the same result as
                    // an absent key.
                    lastDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    durationMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMillis",
                        "durationMillis", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    isCrashed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCrashed",
                        "isCrashed", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }

        reader.endObject()
        // 0xffffffc0 is -1 with the six low bits cleared, meaning every key appeared. If only
        // startDate was missing, mask0 is 0xffffffc2 and the reflective path runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return PicoSession(
                id = id as String,
                startDate = startDate as Date,
                sessionData = sessionData as Map<String, Any>,
                lastDate = lastDate,
                durationMillis = durationMillis!!,
                isCrashed = isCrashed!!
            )
        }
        
        // Some properties were absent: the synthetic constructor fills in their defaults
        val localConstructor = constructorRef ?:
            PicoSession::class.java.getDeclaredConstructor(String::class.java,
                Date::class.java, Map::class.java, Date::class.java, Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        // Each parameter whose mask bit is still set gets PicoSession's default, such as a fresh
        // random UUID for a missing id. The parameter list above must match PicoSession's
        // properties plus the int mask and marker.
        return localConstructor.newInstance(id, startDate, sessionData, lastDate, durationMillis,
            isCrashed, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PicoSession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("startDate")
        dateAdapter.toJson(writer, value.startDate)
        writer.name("sessionData")
        mapAdapter.toJson(writer, value.sessionData)
        writer.name("lastDate")
        nullableDateAdapter.toJson(writer, value.lastDate)
        writer.name("durationMillis")
        longAdapter.toJson(writer, value.durationMillis)
        writer.name("isCrashed")
        booleanAdapter.toJson(writer, value.isCrashed)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(PicoSession)"
}
