/*
 * Converts ErrorResponse to and from a JSON object with the keys "message" and "error_code".
 * fromJson reads both keys in any order through the String and Int adapters taken from Moshi,
 * skips any other key, and throws if either key is missing or null. toJson writes message first
 * and then error_code, and rejects a null value.
 */
package com.dormevan.pico.domain.uploader.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED
 */
internal class PicoNetworkInterface_ErrorResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PicoNetworkInterface.ErrorResponse>() {
  /**
   * Position in this list picks the branch in fromJson: "message" is 0 and "error_code" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "error_code")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The Int adapter is for the primitive type; a JSON null for error_code fails in fromJson rather
   * than yielding a null Int.
   */
  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  override fun fromJson(reader: JsonReader): PicoNetworkInterface.ErrorResponse {
    var message: String? = null
    var errorCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        // A JSON null fails here at once, which differs from an absent key; that case fails only
        // once the object is closed.
        1 -> errorCode = errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "error_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked after endObject, so an object lacking both keys reports "message"
    // first.
    return PicoNetworkInterface.ErrorResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PicoNetworkInterface.ErrorResponse?) {
    // No JSON null is written; callers that allow nulls must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PicoNetworkInterface.ErrorResponse)"
}
