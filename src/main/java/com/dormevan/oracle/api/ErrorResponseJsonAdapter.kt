/*
 * Converts ErrorResponse to and from JSON objects with Moshi. fromJson reads each known key into a
 * local and records in mask0 whether the defaulted "error" parameter was seen. It then builds the
 * object either directly or through the default-aware constructor. Only after that does it set
 * httpCode, which is not a constructor parameter. toJson writes all four keys, so httpCode
 * survives a round trip.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {

  /**
   * Positions here are the indices selectName returns, so reordering keys means renumbering the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error",
      "message",
      "error_code",
      "httpCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "error")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  /**
   * Caches the reflective constructor lookup; threads that race may each perform the lookup, and
   * the last write is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorResponse>? = null

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var error: Boolean = false
    var message: String? = null
    var errorCode: Int? = null
    var httpCode: Int? = null
    // Separates an absent "httpCode" key from one that was read, so the property is only assigned
    // when the JSON contained it.
    var httpCodeSet = false
    // A cleared bit marks a parameter with a default that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than falling back to the default false.
          error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // message and errorCode have no defaults and accept null, so they take no mask bit; a
          // missing key simply leaves them null.
          message = stringAdapter.fromJson(reader)
        }
        2 -> errorCode = nullableIntAdapter.fromJson(reader)
        3 -> {
          httpCode = nullableIntAdapter.fromJson(reader)
          httpCodeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"error":true} gives mask0 = -1 and ~1 = -2, which equals 0x1.inv(), so the plain
    // constructor runs; {} leaves mask0 at -1, and the set bit tells the default-aware constructor
    // to use false.
    val result: ErrorResponse = if (mask0 == 0x1.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      ErrorResponse(error, message, errorCode)
    }
    else {
      // There are unset parameters with defaults. Call the constructor.
      val localConstructor: Constructor<ErrorResponse> = constructorRef
          ?: ErrorResponse::class.java.getDeclaredConstructor(Boolean::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(error, message, errorCode, mask0, null)
    }
    if (httpCodeSet) {
      result.httpCode = httpCode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    booleanAdapter.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value.errorCode)
    writer.name("httpCode")
    nullableIntAdapter.toJson(writer, value.httpCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }
}
