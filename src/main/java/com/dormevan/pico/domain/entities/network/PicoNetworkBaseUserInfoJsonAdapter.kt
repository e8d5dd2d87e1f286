/*
 * Converts PicoNetworkBaseUserInfo to and from JSON with Moshi's streaming reader and writer.
 * Delegate adapters for strings, booleans, the nested timezone and device objects and the
 * experiment map are taken from the Moshi instance once, at construction, and reused on every
 * call. fromJson walks the object's names, puts each value into its own local nullable variable,
 * then builds the data class and throws when a required value was null or absent. toJson writes
 * the twelve properties in one fixed order.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PicoNetworkBaseUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PicoNetworkBaseUserInfo>() {
    /**
     * The order of these names fixes the indices that selectName returns, so country is 0 and
     * experiment is 11. Reordering these strings means renumbering the matching branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "language",
            "app_language", "locale", "app_version", "bundle_version", "installed_before_pico",
            "is_baseline", "is_free", "timezone", "device", "experiment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "country")

    /**
     * The primitive adapter serves installed_before_pico, which has no nullable form. The boxed
     * adapter on the next line can carry null for is_baseline and is_free.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "installedBeforePico")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBaseline")

    private val timezoneInfoAdapter: JsonAdapter<PicoNetworkTimezoneInfo> = moshi.adapter(PicoNetworkTimezoneInfo::class.java, emptySet(), "timezone")
    private val deviceInfoAdapter: JsonAdapter<PicoNetworkDeviceInfo> = moshi.adapter(PicoNetworkDeviceInfo::class.java, emptySet(), "device")
    /**
     * The map type is built as Map<String, Integer> so that Moshi resolves an adapter whose map
     * values are boxed integers.
     */
    private val experimentAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType), emptySet(), "experiment")

    override fun fromJson(reader: JsonReader): PicoNetworkBaseUserInfo {
        reader.beginObject()

        // Every local starts as null, so after the loop a null means the name never appeared or
        // was allowed to be null. If a name appears twice, the later value overwrites the earlier
        // one.
        var country: String? = null
        var language: String? = null
        var appLanguage: String? = null
        var locale: String? = null
        var appVersion: String? = null
        var bundleVersion: String? = null
        var installedBeforePico: Boolean? = null
        var isBaseline: Boolean? = null
        var isFree: Boolean? = null
        var timezone: PicoNetworkTimezoneInfo? = null
        var device: PicoNetworkDeviceInfo? = null
        var experiment: Map<String, Int>? = null

        while (reader.hasNext()) {
            // selectName gives the position of the name in options, or -1 for any name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                2 -> appLanguage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLanguage", "app_language", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                4 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "app_version", reader)
                5 -> bundleVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleVersion", "bundle_version", reader)
                6 -> installedBeforePico = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installedBeforePico", "installed_before_pico", reader)
                // is_baseline and is_free accept JSON null and stay null when absent, so neither
                // branch throws.
                7 -> isBaseline = nullableBooleanAdapter.fromJson(reader)
                8 -> isFree = nullableBooleanAdapter.fromJson(reader)
                9 -> timezone = timezoneInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                10 -> device = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                11 -> experiment = experimentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiment", "experiment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested objects included, leaves
                    // the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is built only after endObject. Kotlin evaluates the arguments in written
        // order, so if the object holds only country and language, the error names appLanguage,
        // the first missing argument.
        reader.endObject()
        return PicoNetworkBaseUserInfo(
            country = country ?: throw Util.missingProperty("country", "country", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            appLanguage = appLanguage ?: throw Util.missingProperty("appLanguage", "app_language", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader),
            bundleVersion = bundleVersion ?: throw Util.missingProperty("bundleVersion", "bundle_version", reader),
            installedBeforePico = installedBeforePico ?: throw Util.missingProperty("installedBeforePico", "installed_before_pico", reader),
            isBaseline = isBaseline,
            isFree = isFree,
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            device = device ?: throw Util.missingProperty("device", "device", reader),
            experiment = experiment ?: throw Util.missingProperty("experiment", "experiment", reader)
        )
    }

    /**
     * A null value is rejected here rather than written. A nullSafe() wrapper handles null before
     * this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: PicoNetworkBaseUserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options list, and each name is followed at
        // once by its value.
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("app_language")
        stringAdapter.toJson(writer, value.appLanguage)

        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)

        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)

        writer.name("bundle_version")
        stringAdapter.toJson(writer, value.bundleVersion)

        writer.name("installed_before_pico")
        booleanAdapter.toJson(writer, value.installedBeforePico)

        // A null isBaseline or isFree goes to the boxed adapter. Whether the name and the null
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("is_baseline")
        nullableBooleanAdapter.toJson(writer, value.isBaseline)

        writer.name("is_free")
        nullableBooleanAdapter.toJson(writer, value.isFree)

        writer.name("timezone")
        timezoneInfoAdapter.toJson(writer, value.timezone)

        writer.name("device")
        deviceInfoAdapter.toJson(writer, value.device)

        writer.name("experiment")
        experimentAdapter.toJson(writer, value.experiment)
        writer.endObject()
    }

    /**
     * This text identifies the adapter when it is printed, for example in debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PicoNetworkBaseUserInfo)"
}
