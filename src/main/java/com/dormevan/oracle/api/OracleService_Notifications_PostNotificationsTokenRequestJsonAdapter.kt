/*
 * Reads and writes the single required "token" field of
 * OracleService.Notifications.PostNotificationsTokenRequest; it has no defaults, so no mask or
 * cached constructor is needed.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class
        OracleService_Notifications_PostNotificationsTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.Notifications.PostNotificationsTokenRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): OracleService.Notifications.PostNotificationsTokenRequest {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here; a repeated key keeps the last string read.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves token null and fails here with a missing-property error, distinct from
    // the null-value error above.
    return OracleService.Notifications.PostNotificationsTokenRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value: OracleService.Notifications.PostNotificationsTokenRequest?) {
    // Writing null is refused rather than emitting a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  // The capacity 79 is only a starting size for the builder.
  override fun toString(): String {
    return buildString(79) { append("GeneratedJsonAdapter(").append("OracleService.Notifications.PostNotificationsTokenRequest").append(')') }
  }
}
