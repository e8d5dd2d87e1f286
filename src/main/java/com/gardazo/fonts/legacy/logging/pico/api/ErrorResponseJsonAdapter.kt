/*
 * Converts ErrorResponse to and from JSON with Moshi's streaming reader and writer. Reading
 * collects each known key into a local, builds the object from message and error_code, then
 * assigns httpCode afterwards because it is not a constructor parameter. Writing emits all three
 * keys in a fixed order.
 */
package com.gardazo.fonts.legacy.logging.pico.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
    /**
     * The position of each name here is the index selectName returns, matching the when branches
     * 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error_code",
            "httpCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(),
            "message")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(),
            "errorCode")

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var message: String? = null
        var errorCode: Int? = null
        var httpCode: Int? = null
        // Records whether the key appeared, so an absent key leaves httpCode at its default while
        // an explicit JSON null still assigns null.
        var httpCode_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                1 -> errorCode = integerAdapter.fromJson(reader)
                2 -> {
                    httpCode = integerAdapter.fromJson(reader)
                    httpCode_isSet = true
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ErrorResponse(
            message = message, 
            errorCode = errorCode
        )
        if (httpCode_isSet) {
            result.httpCode = httpCode
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            // A null ErrorResponse is rejected here; the adapter must be wrapped with nullSafe()
            // to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("error_code")
        integerAdapter.toJson(writer, value.errorCode)
        writer.name("httpCode")
        integerAdapter.toJson(writer, value.httpCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ErrorResponse" + ")"
}
