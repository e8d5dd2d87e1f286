/*
 * Reads and writes PicoSession JSON through per-field Moshi adapters, which are fetched once when
 * the adapter is built. fromJson matches each name against options and records which fields
 * appeared in an int bit mask. It then builds the object through PicoSession's defaults-aware
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all six
 * fields in declaration order and rejects a null session.
 */
package com.gardazo.fonts.logging.pico.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class PicoSessionJsonAdapter(moshi: Moshi) : JsonAdapter<PicoSession>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is id and 5 is isCrashed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate", "sessionData", "lastDate", "durationMillis", "isCrashed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val startDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")
    private val sessionDataAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ), emptySet(),
            "sessionData"
        )
    /**
     * Uses the same Date lookup as startDateAdapter, but is typed nullable because lastDate is the
     * only field that may be null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastDate")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "durationMillis"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isCrashed"
    )

    /**
     * Set on the first fromJson call. It is volatile so other threads see the value; concurrent
     * first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PicoSession>? = null

    override fun fromJson(reader: JsonReader): PicoSession {
        var id: String? = null
        var startDate: Date? = null
        var sessionData: Map<String, Any>? = null
        var lastDate: Date? = null
        var durationMillis: Long = 0L
        var isCrashed: Boolean = false

        reader.beginObject()
        // Each bit stays set while its field is absent, and a set bit tells the constructor to use
        // that field's default. Example: a body holding only id and isCrashed clears bits 1 and
        // 32, leaving -34. Then startDate, sessionData, lastDate and durationMillis take their
        // defaults.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a null value throws here; the same holds for
                    // every field except lastDate.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and (1.inv())
                }
                1 -> {
                    startDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startDate",
                        "startDate",
                        reader
                    )
                    mask = mask and (2.inv())
                }
                2 -> {
                    sessionData =
                        sessionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionData",
                            "sessionData",
                            reader
                        )
                    mask = mask and (4.inv())
                }
                3 -> {
                    // An explicit null is accepted here and still clears bit 8, so lastDate stays
                    // null.
                    lastDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    durationMillis = (longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "durationMillis", "durationMillis", reader
                    ))
                    mask = mask and (16.inv())
                }
                5 -> {
                    isCrashed = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCrashed", "isCrashed", reader
                    ))
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes the six fields plus an int mask and a marker. Long
        // and Boolean are primitive types here, and any type mismatch makes getDeclaredConstructor
        // throw NoSuchMethodException.
        val localConstructor: Constructor<PicoSession> = this.constructorRef ?: PicoSession::class.java
            .getDeclaredConstructor(
                String::class.java,
                Date::class.java,
                Map::class.java,
                Date::class.java,
                java.lang.Long.TYPE,
                java.lang.Boolean.TYPE,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also {
                this.constructorRef = it
            }
        // Fields that never appeared are passed as null, 0 or false, but their set mask bits make
        // the constructor use the defaults instead. The marker argument is null.
        val picoSession: PicoSession =
            localConstructor.newInstance(id, startDate, sessionData, lastDate, durationMillis, isCrashed, mask, null)
        return picoSession
    }

    override fun toJson(writer: JsonWriter, picoSession: PicoSession?) {
        if (picoSession == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, even default values, unless the writer drops null values such as
        // lastDate.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, picoSession.id)
        writer.name("startDate")
        this.startDateAdapter.toJson(writer, picoSession.startDate)
        writer.name("sessionData")
        this.sessionDataAdapter.toJson(writer, picoSession.sessionData)
        writer.name("lastDate")
        this.nullableDateAdapter.toJson(writer, picoSession.lastDate)
        writer.name("durationMillis")
        this.longAdapter.toJson(writer, picoSession.durationMillis)
        writer.name("isCrashed")
        this.booleanAdapter.toJson(writer, picoSession.isCrashed)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PicoSession)"
    }
}
