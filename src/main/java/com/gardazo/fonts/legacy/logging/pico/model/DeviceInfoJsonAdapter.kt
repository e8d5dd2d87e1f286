/*
 * Converts DeviceInfo to and from a JSON object keyed by android_version, screen_size and
 * platform. fromJson walks the object's names once and matches each against options. It fills
 * nullable locals and builds the value only after endObject, so a missing key is reported rather
 * than defaulted. toJson writes the three fields in a fixed order through the same delegate
 * adapters the reader uses.
 */
package com.gardazo.fonts.legacy.logging.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {

    /**
     * The position of each name in this list is what selectName returns, so it must stay aligned
     * with the when branches 0, 1 and 2 in fromJson.
     */
    private val options = JsonReader.Options.of(
            "android_version",
            "screen_size",
            "platform")

    private val androidVersionAdapter = moshi.adapter<String>(
            String::class.java, emptySet(), "androidVersion")

    private val screenSizeAdapter = moshi.adapter<Double>(
            Double::class.javaPrimitiveType!!, emptySet(), "screenSize")

    override fun fromJson(reader: JsonReader): DeviceInfo {
        reader.beginObject()
        var androidVersion: String? = null
        var screenSize: Double? = null
        var platform: String? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and a
            // delegate that returns null throws unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> androidVersion = androidVersionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("androidVersion",
                                "android_version", reader)
                1 -> screenSize = screenSizeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("screenSize",
                                "screen_size", reader)
                // platform shares androidVersionAdapter, the String delegate, and toJson does the
                // same when writing it.
                2 -> platform = androidVersionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform",
                                "platform", reader)
                -1 -> {
                    // selectName returned -1 for an unknown key, so the name and its whole value,
                    // nested or not, are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceInfo(
                androidVersion ?: throw Util.missingProperty("androidVersion",
                        "android_version", reader),
                screenSize ?: throw Util.missingProperty("screenSize", "screen_size",
                        reader),
                platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android_version")
        androidVersionAdapter.toJson(writer, value_.androidVersion)
        writer.name("screen_size")
        screenSizeAdapter.toJson(writer, value_.screenSize)
        writer.name("platform")
        androidVersionAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DeviceInfo").append(')')
    }
}
