/*
 * Reads and writes PicoNetworkDeviceInfo as a JSON object using Moshi. One string adapter serves
 * android_version and platform, and a primitive double adapter serves screen_size. fromJson
 * gathers the three values by their selectName index, skips unknown names, and fails if any value
 * is null or missing. toJson writes the three names in the order of the options list.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PicoNetworkDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PicoNetworkDeviceInfo>() {
    /**
     * selectName returns indices 0 to 2 for these names, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android_version",
            "screen_size", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "androidVersion")

    /**
     * A whole JSON number such as 6 is read as the Double 6.0, so integer screen sizes are
     * accepted.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "screenSize")

    override fun fromJson(reader: JsonReader): PicoNetworkDeviceInfo {
        reader.beginObject()

        var androidVersion: String? = null
        var screenSize: Double? = null
        var platform: String? = null

        // The names may come in any order, since each value lands in its local variable by index.
        // A duplicated name overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> androidVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidVersion", "android_version",
                        reader)
                1 -> screenSize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenSize", "screen_size", reader)
                2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in written order, so when android_version and platform are both
        // missing, the error names androidVersion.
        return PicoNetworkDeviceInfo(
            androidVersion = androidVersion ?: throw Util.missingProperty("androidVersion",
                    "android_version", reader),
            screenSize = screenSize ?: throw Util.missingProperty("screenSize", "screen_size", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PicoNetworkDeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    override fun toString(): String = "GeneratedJsonAdapter(PicoNetworkDeviceInfo)"
}
