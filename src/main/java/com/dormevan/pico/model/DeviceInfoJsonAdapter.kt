/*
 * Reads and writes DeviceInfo as a JSON object keyed android_version, screen_size and platform.
 * fromJson walks the object once, matching each key by its index in options and keeping values in
 * nullable locals. It skips unknown keys and throws on an explicit null; once the object is
 * closed, it throws if any key was absent. toJson writes the three keys in a fixed order through
 * the same String and Double adapters.
 */
package com.dormevan.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceInfo>() {

    /**
     * selectName returns a key's index in this list, which must match the branches 0 to 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android_version", "screen_size",
            "platform")

    /**
     * Shared by both String properties, androidVersion and platform.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "androidVersion")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "screenSize")

    public override fun fromJson(reader: JsonReader): DeviceInfo {
        var androidVersion: String? = null
        var screenSize: Double? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> androidVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("androidVersion", "android_version", reader)
                1 -> screenSize = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("screenSize", "screen_size", reader)
                2 -> platform = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("platform", "platform", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue drop both the unknown key and its whole value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"screen_size": 6.1} with no other keys passes the loop but fails here at
        // missingProperty for androidVersion, because that argument is evaluated first.
        return DeviceInfo(
                androidVersion = androidVersion ?: throw Util.missingProperty("androidVersion",
                "android_version", reader),
                screenSize = screenSize ?: throw Util.missingProperty("screenSize", "screen_size",
                reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceInfo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android_version")
        stringAdapter.toJson(writer, value_.androidVersion)
        writer.name("screen_size")
        doubleAdapter.toJson(writer, value_.screenSize)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(DeviceInfo)"
}
