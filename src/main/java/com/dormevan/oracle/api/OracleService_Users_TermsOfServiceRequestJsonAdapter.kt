/*
 * Converts TermsOfServiceRequest to and from a JSON object with a single required string,
 * "version". fromJson skips keys it does not recognise and fails with a Moshi JsonDataException if
 * version is null or missing. toJson writes just that one key.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.TermsOfServiceRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.util.Objects

class OracleService_Users_TermsOfServiceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TermsOfServiceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val versionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): TermsOfServiceRequest {
        var version: String? = null
        reader.beginObject()
        eachProperty@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, the last value wins, but a null at any
                // occurrence throws at once, naming both the Kotlin and JSON property.
                0 -> version = versionAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version", reader)
            
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so
                    // unknown keys never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with version still null only when the key never appeared, because a JSON null
        // already threw inside the loop.
        return TermsOfServiceRequest(
                version = version ?: throw missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsOfServiceRequest?) {
        val value = Objects.requireNonNull<TermsOfServiceRequest>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OracleService.Users.TermsOfServiceRequest)"
}
