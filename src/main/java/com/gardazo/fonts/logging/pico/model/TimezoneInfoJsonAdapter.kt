/*
 * Reads and writes TimezoneInfo as a JSON object, using Moshi adapters for Int, String and Boolean
 * that are looked up in the constructor. fromJson takes the keys in any order, skips unknown ones
 * and requires all three, throwing on a null or missing value. toJson writes seconds, name and
 * daylight_saving in that order and rejects a null object.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimezoneInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimezoneInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("seconds",
      "name",
      "daylight_saving")

  private val secondsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "seconds")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val daylightSavingAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "daylightSaving")

  override fun fromJson(reader: JsonReader): TimezoneInfo {
    // The nullable locals mark keys not yet seen, since Int and Boolean have no empty value of
    // their own.
    var seconds: Int? = null
    var name: String? = null
    var daylightSaving: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seconds = secondsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seconds",
            "seconds", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> daylightSaving = daylightSavingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daylightSaving",
            "daylight_saving", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue discard both halves of an unknown pair, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"seconds":3600,"name":"X"} reaches this point with daylightSaving still null
    // and fails with a missing-property error naming daylight_saving.
    return TimezoneInfo(
        seconds = seconds ?: throw Util.missingProperty("seconds", "seconds", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        daylightSaving = daylightSaving ?: throw Util.missingProperty("daylightSaving",
            "daylight_saving", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimezoneInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seconds")
    secondsAdapter.toJson(writer, value.seconds)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("daylight_saving")
    daylightSavingAdapter.toJson(writer, value.daylightSaving)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TimezoneInfo").append(')') }
}
