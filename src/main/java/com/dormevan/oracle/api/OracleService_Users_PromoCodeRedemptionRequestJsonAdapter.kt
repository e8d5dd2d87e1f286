/*
 * Converts a PromoCodeRedemptionRequest to and from a JSON object with one required string key,
 * code. fromJson skips any other key, and it throws rather than build a request when code is null
 * or absent. toJson writes only the code key.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.PromoCodeRedemptionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [OracleService.Users.PromoCodeRedemptionRequest] */
public class OracleService_Users_PromoCodeRedemptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoCodeRedemptionRequest>() {
  public val options: JsonReader.Options = JsonReader.Options.of("code")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("OracleService.Users.PromoCodeRedemptionRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): PromoCodeRedemptionRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only code has an index, 0. For any other name selectName gives -1, and the name and value
      // are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A code that is JSON null is refused on the spot. If code appears twice, the second value
        // is kept.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
      }
    }
    reader.endObject()
    // A code that is still null at this point means the key never appeared, and this is reported
    // after the object closes.
    return PromoCodeRedemptionRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromoCodeRedemptionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
