/*
 * Converts a LegalRequest PrivacyPolicy to and from a JSON object with one required string key,
 * version. Unrecognised keys are skipped on reading. A version that is null or absent makes
 * fromJson throw instead of returning a value, and toJson writes the version key alone.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.LegalRequest.PrivacyPolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [OracleService.Users.LegalRequest.PrivacyPolicy] */
public class OracleService_Users_LegalRequest_PrivacyPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivacyPolicy>() {
  public val options: JsonReader.Options = JsonReader.Options.of("version")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "version")

  override fun toString(): String = buildString(99) {
      append("GeneratedJsonAdapter(").append("OracleService.Users.LegalRequest.PrivacyPolicy").append(')')
      }

  override fun fromJson(reader: JsonReader): PrivacyPolicy {
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for version and -1 for anything else, and for -1 both the name and its
      // value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A version that is present but null is rejected immediately. A later duplicate version
        // key overwrites the earlier one.
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
      }
    }
    reader.endObject()
    // This point is reached only after endObject, so an absent version is reported once the object
    // is fully read.
    return PrivacyPolicy(
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrivacyPolicy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
