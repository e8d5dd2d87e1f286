/*
 * Converts ErrorResponse to and from a JSON object. fromJson reads the object in one pass and
 * matches each key to a branch by its index in options. It then builds the instance from the two
 * constructor values and assigns httpCode afterwards. toJson writes the three keys in a fixed
 * order.
 */
package com.gardazo.fonts.logging.pico.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes [ErrorResponse], including the "httpCode" key that is not part of its constructor.
 */
internal class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {

    /**
     * selectName returns 0, 1 or 2 in this order, so the branches in fromJson must keep the same
     * order.
     */
    private val options = JsonReader.Options.of("message", "error_code", "httpCode")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Both error_code and httpCode are read and written with this adapter, because both are
     * nullable Int values.
     */
    private val errorCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var _reader = reader
        var message: String? = null
        var errorCode: Int? = null
        var httpCode: Int? = null
        // Records whether the httpCode key appeared at all. A missing key keeps the property's
        // initial value, while an explicit JSON null still assigns null.
        var httpCodeIsSet = false
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> message = messageAdapter.fromJson(_reader)
                1 -> errorCode = errorCodeAdapter.fromJson(_reader)
                2 -> {
                    httpCode = errorCodeAdapter.fromJson(_reader)
                    httpCodeIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return ErrorResponse(
            message = message,
            errorCode = errorCode
        ).also {
            // With {"httpCode":500} the property becomes 500. With no httpCode key it keeps its
            // initializer.
            it.httpCode = if (httpCodeIsSet) httpCode else it.httpCode
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("error_code")
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("httpCode")
        // Uses the same nullable Int adapter that error_code uses.
        errorCodeAdapter.toJson(writer, value.httpCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}
