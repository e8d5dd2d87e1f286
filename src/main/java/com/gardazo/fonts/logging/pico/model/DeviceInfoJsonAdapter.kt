/*
 * Converts DeviceInfo to and from a JSON object with the keys android_version, screen_size and
 * platform. fromJson reads the names in any order into nullable locals, skips unknown keys, checks
 * each value only after the object closes, and then builds the DeviceInfo; toJson writes the three
 * keys in a fixed order. Both directions share the options table and the two delegate adapters, so
 * the key strings, their indices and the field order must change together.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {

    /**
     * selectName returns a key's index in this list (0, 1 or 2), or -1 for any other name, so the
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("android_version", "screen_size", "platform")

    /**
     * One String adapter serves both androidVersion and platform.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "androidVersion")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "screenSize")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceInfo)"

    override fun fromJson(reader: JsonReader): DeviceInfo {
        var androidVersion: String? = null
        var screenSize: Double? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 ->
                    androidVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "androidVersion",
                        "android_version", reader
                    )

                1 ->
                    screenSize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenSize",
                        "screen_size", reader
                    )

                2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform",
                    "platform", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here; for example,
        // {"platform":"x"} fails on androidVersion first.
        return DeviceInfo(
            androidVersion = androidVersion ?: throw Util.missingProperty(
                "androidVersion",
                "android_version",
                reader
            ),
            screenSize = screenSize ?: throw Util.missingProperty(
                "screenSize",
                "screen_size",
                reader
            ),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android_version")
        stringAdapter.toJson(writer, value.androidVersion)
        writer.name("screen_size")
        doubleAdapter.toJson(writer, value.screenSize)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }
}
