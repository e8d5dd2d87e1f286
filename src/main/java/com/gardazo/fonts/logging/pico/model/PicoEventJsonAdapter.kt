/*
 * Converts PicoEvent to and from a JSON object with Moshi, using field adapters looked up once
 * when the adapter is built. Reading gathers fields into nullable locals in whatever order they
 * arrive, then builds the event. It fails on a missing or null required field, while data alone
 * may be absent or null. Writing emits the seven keys in one fixed order, whatever order they were
 * read in.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PicoEventJsonAdapter(moshi: Moshi) : JsonAdapter<PicoEvent>() {

  /**
   * Each key's position in this list is the number selectName returns, so the order must match the
   * when branches in fromJson; for example "app" is 3.
   */
  private val options = JsonReader.Options.of(
      "id", "timestamp", "request_timestamp", "app", "user", "type", "data")

  /**
   * One String adapter serves id, app and type.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * Shared by timestamp and request_timestamp.
   */
  private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(),
      "timestamp")

  private val picoUserAdapter = moshi.adapter<PicoUser>(PicoUser::class.java,
      emptySet(), "user")

  /**
   * data has no fixed shape, so it is read as plain JSON values such as maps, lists, strings,
   * booleans and numbers (numbers come back as Double).
   */
  private val anyAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(PicoEvent)"

  override fun fromJson(reader: JsonReader): PicoEvent {
    var id: String? = null
    var timestamp: Double? = null
    var requestTimestamp: Double? = null
    var app: String? = null
    var user: PicoUser? = null
    var type: String? = null
    var data: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for keys outside options; a repeated known key simply overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once, and the error names both the
        // Kotlin property and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> timestamp = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timestamp", "timestamp", reader)
        2 -> requestTimestamp = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestTimestamp", "request_timestamp", reader)
        3 -> app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app",
            "app", reader)
        4 -> user = picoUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "user", "user", reader)
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // No null check here, because data is nullable in PicoEvent.
        6 -> data = anyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested objects and arrays included, so the next hasNext and
          // selectName start at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is caught only here, after the whole object has been
    // read; a missing data stays null.
    return PicoEvent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
            reader),
        requestTimestamp = requestTimestamp ?: throw Util.missingProperty("requestTimestamp"
            , "request_timestamp", reader),
        app = app ?: throw Util.missingProperty("app", "app", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data
        )
  }

  /**
   * A null event is rejected here, so nullable values need a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: PicoEvent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("timestamp")
    doubleAdapter.toJson(writer, value.timestamp)
    writer.name("request_timestamp")
    doubleAdapter.toJson(writer, value.requestTimestamp)
    writer.name("app")
    stringAdapter.toJson(writer, value.app)
    writer.name("user")
    picoUserAdapter.toJson(writer, value.user)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    anyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
