/*
 * Converts a GiftCodeRedemptionRequest to and from a JSON object holding one required string,
 * code. fromJson ignores unrecognised keys, and it throws rather than returning an object when
 * code is null or missing. toJson emits just the code key.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.GiftCodeRedemptionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [OracleService.Users.GiftCodeRedemptionRequest] */
public class OracleService_Users_GiftCodeRedemptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GiftCodeRedemptionRequest>() {
  public val options: JsonReader.Options = JsonReader.Options.of("code")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("OracleService.Users.GiftCodeRedemptionRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): GiftCodeRedemptionRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is code; -1 means any other name, and that name and its value are discarded.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null value throws as soon as it is read. A duplicate code key replaces the earlier
        // value.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
      }
    }
    reader.endObject()
    // code stays null only when the key never appeared, which is reported here after endObject.
    return GiftCodeRedemptionRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GiftCodeRedemptionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
