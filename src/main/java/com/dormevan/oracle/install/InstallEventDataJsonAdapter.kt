/*
 * Reads and writes InstallEventData as a JSON object with Moshi. Four delegate adapters cover the
 * six properties, and the two status fields share one PersistentIdStatus adapter. fromJson gathers
 * the values into nullable locals while it walks the object, then builds the data class. It throws
 * if a required field is null or absent and leaves the two old_* fields null when they are
 * missing. toJson writes every key in declaration order.
 */
package com.dormevan.oracle.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.util.Objects

import com.dormevan.concierge.Concierge.Creation as PersistentIdStatus

/**
 * Moshi adapter for [InstallEventData].
 */
@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "SpellCheckingInspection",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "PropertyName",
    "UnnecessaryVariable"
)
internal class InstallEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<InstallEventData>() {

    /**
     * The position of each name gives the number matched in fromJson's when, from 0 for
     * installed_before_pico to 5 for old_bundle_version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "installed_before_pico", "backup_persistent_id_status", "non_backup_persistent_id_status",
        "new_app_version", "old_app_version", "old_bundle_version"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "installedBeforePico")
    /**
     * This one adapter serves both backup_persistent_id_status and
     * non_backup_persistent_id_status; the last argument only labels the lookup.
     */
    private val persistentIdStatusAdapter: JsonAdapter<PersistentIdStatus> =
        moshi.adapter(
            PersistentIdStatus::class.java,
            emptySet(),
            "backupPersistentIdStatus"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newAppVersion")
    /**
     * This is the same String adapter type as stringAdapter; the only difference is that its
     * results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "oldAppVersion")

    public override fun fromJson(reader: JsonReader): InstallEventData {

        // Every local starts as null, so after the loop a null means the key was absent; for
        // required fields a JSON null has already thrown.
        var installedBeforePico: Boolean? = null
        var backupPersistentIdStatus: PersistentIdStatus? = null
        var nonBackupPersistentIdStatus: PersistentIdStatus? = null
        var newAppVersion: String? = null
        var oldAppVersion: String? = null
        var oldBundleVersion: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // delegate
                    installedBeforePico =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "installedBeforePico",
                            "installed_before_pico",
                            reader
                        )
                }
                // A null status throws here, and so does a missing one after the loop, so both
                // persistent-id statuses are always set on the result.
                1 -> {
                    // delegate
                    backupPersistentIdStatus =
                        persistentIdStatusAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "backupPersistentIdStatus",
                                "backup_persistent_id_status",
                                reader
                            )
                }
                2 -> {
                    // delegate
                    nonBackupPersistentIdStatus =
                        persistentIdStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "nonBackupPersistentIdStatus",
                            "non_backup_persistent_id_status",
                            reader
                        )
                }
                3 -> {
                    // delegate
                    newAppVersion =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "newAppVersion",
                            "new_app_version",
                            reader
                        )
                }
                // A JSON null or an absent key leaves oldAppVersion null, which the data class
                // allows.
                4 -> {
                    // delegate
                    oldAppVersion = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    // delegate
                    oldBundleVersion = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped with their whole value, so payloads with extra
                    // fields still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must match the beginObject above; it fails if the reader is not at the end of
        // this object.
        reader.endObject()

        // Each elvis throw runs only when a required key never appeared. For example,
        // {"installed_before_pico":true} with no status keys fails on backupPersistentIdStatus
        // first, because the arguments are evaluated top to bottom.
        return InstallEventData(
            installedBeforePico = installedBeforePico ?: throw missingProperty(
                "installedBeforePico",
                "installed_before_pico",
                reader
            ),
            backupPersistentIdStatus = backupPersistentIdStatus ?: throw missingProperty(
                "backupPersistentIdStatus",
                "backup_persistent_id_status",
                reader
            ),
            nonBackupPersistentIdStatus = nonBackupPersistentIdStatus ?: throw missingProperty(
                "nonBackupPersistentIdStatus",
                "non_backup_persistent_id_status",
                reader
            ),
            newAppVersion = newAppVersion
                ?: throw missingProperty("newAppVersion", "new_app_version", reader),
            oldAppVersion = oldAppVersion,
            oldBundleVersion = oldBundleVersion
        )
    }

    public override fun toJson(writer: JsonWriter, value: InstallEventData?) {
        // A null value throws NullPointerException; the message mentions value_, which is not this
        // parameter's name.
        val nonNullValue =
            Objects.requireNonNull<InstallEventData>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("installed_before_pico")

        booleanAdapter.toJson(writer, nonNullValue.installedBeforePico)

        writer.name("backup_persistent_id_status")

        persistentIdStatusAdapter.toJson(writer, nonNullValue.backupPersistentIdStatus)

        writer.name("non_backup_persistent_id_status")

        persistentIdStatusAdapter.toJson(writer, nonNullValue.nonBackupPersistentIdStatus)

        writer.name("new_app_version")
        stringAdapter.toJson(writer, nonNullValue.newAppVersion)

        writer.name("old_app_version")
        // Whether a null old version writes its key depends on the writer's serializeNulls
        // setting, since Moshi drops a null name/value pair when that setting is off.
        nullableStringAdapter.toJson(writer, nonNullValue.oldAppVersion)

        writer.name("old_bundle_version")
        nullableStringAdapter.toJson(writer, nonNullValue.oldBundleVersion)

        writer.endObject()
    }

    @Suppress("LongLine")
    public override fun toString(): String = "GeneratedJsonAdapter(InstallEventData)"

}
