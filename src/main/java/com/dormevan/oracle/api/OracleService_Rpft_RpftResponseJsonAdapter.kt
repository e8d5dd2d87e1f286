/*
 * Maps OracleService.Rpft.RpftResponse to a JSON object with one required numeric key, estimate.
 * fromJson rejects it when missing or null, and toJson always writes it.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OracleService_Rpft_RpftResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.Rpft.RpftResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("estimate")

  /**
   * Requested with Double::class.java, which is the primitive double type, unlike the boxed types
   * used elsewhere for nullable numbers.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "estimate")

  /**
   * Other keys are skipped, so an object with extra fields still parses as long as estimate is
   * present. A repeated estimate key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): OracleService.Rpft.RpftResponse {
    reader.beginObject()
    var estimate: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          estimate = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("estimate", "estimate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OracleService.Rpft.RpftResponse(
        estimate = estimate ?: throw Util.missingProperty("estimate", "estimate", reader)
    )
  }

  /**
   * Writes estimate as the only key.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.Rpft.RpftResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estimate")
    doubleAdapter.toJson(writer, value_.estimate)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OracleService.Rpft.RpftResponse").append(')') }
}
