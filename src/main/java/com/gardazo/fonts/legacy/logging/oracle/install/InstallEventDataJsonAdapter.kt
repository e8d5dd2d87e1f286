/*
 * Moshi adapter for InstallEventData that maps its six fields to snake_case JSON keys. fromJson
 * collects each value into a nullable local while walking the object, then builds the data class,
 * throwing if a required key was missing or null. toJson writes all six keys in a fixed order. The
 * two status fields share one adapter, and the two old-version fields share a nullable string
 * adapter.
 */
package com.gardazo.fonts.legacy.logging.oracle.install

import com.gardazo.fonts.legacy.logging.concierge.Concierge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstallEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallEventData>() {
    /**
     * The order of these names fixes the indices 0 to 5 used by the when branches in fromJson.
     * They must be changed together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("installed_before_pico",
            "backup_persistent_id_status", "non_backup_persistent_id_status", "new_app_version",
            "old_app_version", "old_bundle_version")

    /**
     * The string passed here only labels the adapter request. The adapter itself decodes any JSON
     * boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(kotlin.Boolean::class.java,
            setOf(), "installedBeforePico")

    /**
     * Used for both the backup and the non-backup status fields.
     */
    private val statusAdapter: JsonAdapter<Concierge.PersistentIdStatus> = moshi.adapter<Concierge.PersistentIdStatus>(Concierge.PersistentIdStatus::class.java,
            setOf(), "backupPersistentIdStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
            setOf(), "newAppVersion")

    /**
     * Serves old_app_version and old_bundle_version, where null is accepted instead of causing an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java,
            setOf(), "oldAppVersion")

    override fun toString(): String = "GeneratedJsonAdapter(InstallEventData)"

    override fun fromJson(reader: JsonReader): InstallEventData {
        // Every local starts as null so that an absent key can be told apart after the loop. For
        // the two optional fields, absent and an explicit null end up the same.
        var installedBeforePico: Boolean? = null
        var backupPersistentIdStatus: Concierge.PersistentIdStatus? = null
        var nonBackupPersistentIdStatus: Concierge.PersistentIdStatus? = null
        var newAppVersion: String? = null
        var oldAppVersion: String? = null
        var oldBundleVersion: String? = null
        reader.beginObject()
            while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        // An explicit null for a required key throws at once with unexpectedNull.
                        // It never reaches the missingProperty check below.
                        installedBeforePico = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("installedBeforePico", "installed_before_pico",
                        reader)

                }
                1 -> {
                        backupPersistentIdStatus = statusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("backupPersistentIdStatus",
                        "backup_persistent_id_status", reader)

            }
                2 -> {
                        nonBackupPersistentIdStatus = statusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("nonBackupPersistentIdStatus",
                        "non_backup_persistent_id_status", reader)

            }
                3 -> {
                        newAppVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newAppVersion", "new_app_version", reader)

            }
                4 -> {
                        // There is no null check here: a missing key and an explicit null both
                        // leave oldAppVersion as null.
                        oldAppVersion = nullableStringAdapter.fromJson(reader)
            }

                5 -> {
                        oldBundleVersion = nullableStringAdapter.fromJson(reader)
            }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name so that the reader stays aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in the order written, so only the first missing required field
        // is reported. For example, an object holding only new_app_version fails on
        // installed_before_pico.
        return InstallEventData(
                installedBeforePico = installedBeforePico ?:
                throw Util.missingProperty("installedBeforePico", "installed_before_pico", reader),
                backupPersistentIdStatus = backupPersistentIdStatus ?:
                throw Util.missingProperty("backupPersistentIdStatus",
                    "backup_persistent_id_status", reader),
                nonBackupPersistentIdStatus = nonBackupPersistentIdStatus ?:
                throw Util.missingProperty("nonBackupPersistentIdStatus",
                    "non_backup_persistent_id_status", reader),
                newAppVersion = newAppVersion ?:
                throw Util.missingProperty("newAppVersion", "new_app_version", reader),
                oldAppVersion = oldAppVersion,
                oldBundleVersion = oldBundleVersion
        )
    }

    /**
     * Throws on a null value, unlike the nullable fields inside it.
     */
    override fun toJson(writer: JsonWriter, value: InstallEventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("installed_before_pico")
        booleanAdapter.toJson(writer, value.installedBeforePico)
        writer.name("backup_persistent_id_status")
        statusAdapter.toJson(writer, value.backupPersistentIdStatus)
        writer.name("non_backup_persistent_id_status")
        statusAdapter.toJson(writer, value.nonBackupPersistentIdStatus)
        writer.name("new_app_version")
        stringAdapter.toJson(writer, value.newAppVersion)
        writer.name("old_app_version")
        // When oldAppVersion is null, a null value is written. Whether the key then shows up in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.oldAppVersion)
        writer.name("old_bundle_version")
        nullableStringAdapter.toJson(writer, value.oldBundleVersion)
        writer.endObject()
    }
}
