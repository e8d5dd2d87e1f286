/*
 * Reads and writes OracleService.BrimeDex.Experiment as a JSON object with the keys name,
 * description, min_build_number, available_countries and segments. fromJson walks the object once
 * and routes each key, by its index in options, into a nullable local. It builds the Experiment
 * only after endObject, so a key can arrive in any order. All five keys are required and must not
 * be null, and toJson writes them in a fixed order. Segment elements are parsed by the adapter
 * that the Moshi instance supplies for Experiment.Segment.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OracleService_BrimeDex_ExperimentJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.BrimeDex.Experiment>() {
  /**
   * The key order here fixes the indexes 0 to 4 that selectName returns and that the when branches
   * in fromJson match, so reordering one side without the other would send values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "min_build_number", "available_countries", "segments")

  /**
   * One String adapter serves both name and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "minBuildNumber")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableCountries")

  private val segmentListAdapter: JsonAdapter<List<OracleService.BrimeDex.Experiment.Segment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OracleService.BrimeDex.Experiment.Segment::class.java), emptySet(), "segments")

  /**
   * A key present with a JSON null fails at once through unexpectedNull, which names the Kotlin
   * property and the JSON key. A key that never appears fails after the loop through
   * missingProperty. If a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): OracleService.BrimeDex.Experiment {
    reader.beginObject()
    var name: String? = null
    var description: String? = null
    var minBuildNumber: Int? = null
    var availableCountries: List<String>? = null
    var segments: List<OracleService.BrimeDex.Experiment.Segment>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        2 -> {
          minBuildNumber = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minBuildNumber", "min_build_number", reader)
        }
        3 -> {
          availableCountries = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availableCountries", "available_countries", reader)
        }
        4 -> {
          segments = segmentListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("segments", "segments", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so the next
          // hasNext starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis here fires only for an absent key, because null values were already rejected in
    // the loop. For example, an object without segments throws for segments here even when the
    // other four keys parsed.
    return OracleService.BrimeDex.Experiment(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        minBuildNumber = minBuildNumber ?: throw Util.missingProperty("minBuildNumber", "min_build_number", reader),
        availableCountries = availableCountries ?: throw Util.missingProperty("availableCountries", "available_countries", reader),
        segments = segments ?: throw Util.missingProperty("segments", "segments", reader)
    )
  }

  /**
   * Writes every property under the JSON key from options rather than the Kotlin name, so the
   * output reads back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.BrimeDex.Experiment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("min_build_number")
    intAdapter.toJson(writer, value_.minBuildNumber)
    writer.name("available_countries")
    listOfStringAdapter.toJson(writer, value_.availableCountries)
    writer.name("segments")
    segmentListAdapter.toJson(writer, value_.segments)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type; 60 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("OracleService.BrimeDex.Experiment").append(')') }
}
