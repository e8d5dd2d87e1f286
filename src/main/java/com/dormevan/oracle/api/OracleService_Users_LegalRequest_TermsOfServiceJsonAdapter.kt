/*
 * Converts a LegalRequest TermsOfService to and from a JSON object with a single mandatory string,
 * version. fromJson skips keys it does not know, and it throws if version is null or never
 * appears. toJson emits only version.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.LegalRequest.TermsOfService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [OracleService.Users.LegalRequest.TermsOfService] */
public class OracleService_Users_LegalRequest_TermsOfServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsOfService>() {
  public val options: JsonReader.Options = JsonReader.Options.of("version")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "version")

  override fun toString(): String = buildString(100) {
      append("GeneratedJsonAdapter(").append("OracleService.Users.LegalRequest.TermsOfService").append(')')
      }

  override fun fromJson(reader: JsonReader): TermsOfService {
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only version maps to an index, 0. Every other name returns -1, and its value is skipped,
      // including nested objects and arrays.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // JSON null fails at once. When version repeats, the final occurrence wins.
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
      }
    }
    reader.endObject()
    // A version that is still null here means the key was missing, and this raises an error once
    // the whole object has been read.
    return TermsOfService(
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TermsOfService?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
