/*
 * Converts a PrivacyNoticeRequest to and from a JSON object containing one required string key,
 * version. Reading skips unknown keys and throws when version is null or absent. Writing outputs
 * the version key alone.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.PrivacyNoticeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [OracleService.Users.PrivacyNoticeRequest] */
public class OracleService_Users_PrivacyNoticeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrivacyNoticeRequest>() {
  public val options: JsonReader.Options = JsonReader.Options.of("version")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "version")

  override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("OracleService.Users.PrivacyNoticeRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): PrivacyNoticeRequest {
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A return of 0 means version; -1 covers every other name, and that name and its value are
      // thrown away.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A version explicitly set to null is an immediate error. Repeated version keys leave the
        // last value in place.
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
      }
    }
    reader.endObject()
    // The missing-key check happens after endObject, so the error is raised only once the object
    // is fully consumed.
    return PrivacyNoticeRequest(
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrivacyNoticeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
