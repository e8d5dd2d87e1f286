/*
 * Converts a CorporateProgramCodeRedemptionRequest to and from a JSON object with a single
 * required string key, code. fromJson skips unknown keys and throws instead of building the object
 * when code is null or absent. toJson writes only that key.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.CorporateProgramCodeRedemptionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [OracleService.Users.CorporateProgramCodeRedemptionRequest] */
public class OracleService_Users_CorporateProgramCodeRedemptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CorporateProgramCodeRedemptionRequest>() {
  public val options: JsonReader.Options = JsonReader.Options.of("code")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  override fun toString(): String = buildString(98) {
      append("GeneratedJsonAdapter(").append("OracleService.Users.CorporateProgramCodeRedemptionRequest").append(')') }

  override fun fromJson(reader: JsonReader): CorporateProgramCodeRedemptionRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 for any other key, whose
      // name and value are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // skipValue consumes a nested object or array whole, so unknown structured values are
          // ignored as well.
          reader.skipValue()
        }
        // A code that is present but JSON null fails at once. If code repeats, the last value is
        // kept.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
      }
    }
    reader.endObject()
    // This check runs only after the whole object is consumed, so a missing code is reported at
    // the end of the object.
    return CorporateProgramCodeRedemptionRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CorporateProgramCodeRedemptionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
