/*
 * Converts PicoNetworkTimezoneInfo to and from a JSON object with the keys "seconds", "name" and
 * "daylight_saving". Each value is read or written by an adapter for its type, looked up once from
 * the Moshi instance passed to the constructor. fromJson accepts the keys in any order, skips keys
 * it does not know, and builds the entity only after the closing brace, so every key must be
 * present and none may be JSON null. toJson always writes the three keys in that fixed order.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED
 */
internal class PicoNetworkTimezoneInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<PicoNetworkTimezoneInfo>() {
  /**
   * selectName returns a key's position in this list, so "name" gives 1; the when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seconds", "name",
      "daylight_saving")

  private val secondsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "seconds")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val daylightSavingAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "daylightSaving")

  override fun fromJson(reader: JsonReader): PicoNetworkTimezoneInfo {
    // A local that is still null after the loop means that key never appeared in the object.
    var seconds: Int? = null
    var name: String? = null
    var daylightSaving: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given as JSON null fails here, at once, while a key that is absent fails only
        // after endObject; if a key repeats, the later value overwrites the earlier one.
        0 -> seconds = secondsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seconds", "seconds",
            reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> daylightSaving = daylightSavingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daylightSaving",
            "daylight_saving", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object before the missingProperty checks makes sure the whole object has been
    // read before any missing key is reported.
    reader.endObject()
    return PicoNetworkTimezoneInfo(
        seconds = seconds ?: throw Util.missingProperty("seconds", "seconds", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        daylightSaving = daylightSaving ?: throw Util.missingProperty("daylightSaving",
            "daylight_saving", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PicoNetworkTimezoneInfo?) {
    if (value == null) {
      // No null is written for a null value; a caller who needs JSON null must wrap the adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seconds")
    secondsAdapter.toJson(writer, value.seconds)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    // The key differs from the property name daylightSaving, so that field's JSON and Kotlin names
    // are not the same.
    writer.name("daylight_saving")
    daylightSavingAdapter.toJson(writer, value.daylightSaving)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PicoNetworkTimezoneInfo)"
}
