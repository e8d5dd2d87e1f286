/*
 * Reads and writes InstallEventData as a JSON object with snake_case keys, mapping them to the
 * camelCase constructor parameters through Moshi. The options table fixes the branch numbers in
 * fromJson, from 0 for installed_before_pico to 5 for old_bundle_version, so reordering names
 * there must be mirrored in the when. Four fields are required and must not be null, while the two
 * old version fields may be null or absent. toJson writes all six fields in the same order as the
 * table.
 */
package com.gardazo.fonts.logging.oracle.install

import com.gardazo.fonts.logging.concierge.Concierge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class InstallEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstallEventData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("installed_before_pico",
      "backup_persistent_id_status", "non_backup_persistent_id_status", "new_app_version",
      "old_app_version", "old_bundle_version")

  /**
   * Looked up for the primitive boolean type; the elvis throw in fromJson guards
   * installed_before_pico against a null result.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "installedBeforePico")

  /**
   * One Concierge.Creation adapter serves both persistent id status keys, so both get the same
   * parsing and the same null rejection in fromJson.
   */
  private val creationAdapter: JsonAdapter<Concierge.Creation> =
      moshi.adapter(Concierge.Creation::class.java, emptySet(), "backupPersistentIdStatus")

  private val newAppVersionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "newAppVersion")

  /**
   * Typed String? so it may yield null without throwing. It is reused for old_bundle_version, so
   * both old fields accept a JSON null.
   */
  private val oldAppVersionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "oldAppVersion")

  override fun fromJson(reader: JsonReader): InstallEventData {
    var installedBeforePico: Boolean? = null
    var backupPersistentIdStatus: Concierge.Creation? = null
    var nonBackupPersistentIdStatus: Concierge.Creation? = null
    var newAppVersion: String? = null
    var oldAppVersion: String? = null
    var oldBundleVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> installedBeforePico = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("installedBeforePico", "installed_before_pico", reader)
        1 -> backupPersistentIdStatus = creationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("backupPersistentIdStatus", "backup_persistent_id_status", reader)
        2 -> nonBackupPersistentIdStatus = creationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nonBackupPersistentIdStatus", "non_backup_persistent_id_status",
            reader)
        3 -> newAppVersion = newAppVersionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newAppVersion", "new_app_version", reader)
        // There is no null check here: a null or absent old_app_version or old_bundle_version
        // leaves the local null, which passes straight to the constructor.
        4 -> oldAppVersion = oldAppVersionAdapter.fromJson(reader)
        5 -> oldBundleVersion = oldAppVersionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject, in parameter order. For example,
    // with both new_app_version and installed_before_pico absent, the error names
    // installedBeforePico.
    return InstallEventData(
        installedBeforePico = installedBeforePico ?: throw
            Util.missingProperty("installedBeforePico", "installed_before_pico", reader),
        backupPersistentIdStatus = backupPersistentIdStatus ?: throw
            Util.missingProperty("backupPersistentIdStatus", "backup_persistent_id_status", reader),
        nonBackupPersistentIdStatus = nonBackupPersistentIdStatus ?: throw
            Util.missingProperty("nonBackupPersistentIdStatus", "non_backup_persistent_id_status",
            reader),
        newAppVersion = newAppVersion ?: throw Util.missingProperty("newAppVersion",
            "new_app_version", reader),
        oldAppVersion = oldAppVersion,
        oldBundleVersion = oldBundleVersion
    )
  }

  /**
   * Every field is written whether or not it is null. How a null old version is rendered is left
   * to oldAppVersionAdapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value: InstallEventData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installed_before_pico")
    booleanAdapter.toJson(writer, value.installedBeforePico)
    writer.name("backup_persistent_id_status")
    creationAdapter.toJson(writer, value.backupPersistentIdStatus)
    writer.name("non_backup_persistent_id_status")
    creationAdapter.toJson(writer, value.nonBackupPersistentIdStatus)
    writer.name("new_app_version")
    newAppVersionAdapter.toJson(writer, value.newAppVersion)
    writer.name("old_app_version")
    oldAppVersionAdapter.toJson(writer, value.oldAppVersion)
    writer.name("old_bundle_version")
    oldAppVersionAdapter.toJson(writer, value.oldBundleVersion)
    writer.endObject()
  }

  /**
   * Capacity 38 matches the result: 21 for the prefix, 16 for InstallEventData and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InstallEventData").append(')') }
}
