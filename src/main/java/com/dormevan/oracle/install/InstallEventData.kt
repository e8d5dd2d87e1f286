/*
 * Holds the JSON payload of an install event: whether the install came before pico, two
 * persistent-id creation statuses, and the new and previous app and bundle versions.
 */
package com.dormevan.oracle.install

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.dormevan.concierge.Concierge.Creation as PersistentIdStatus

/**
 * The four non-null properties are required in JSON; old_app_version and old_bundle_version may be
 * null or absent.
 */
@JsonClass(generateAdapter = true)
internal data class InstallEventData(
    @Json(name = "installed_before_pico")
    val installedBeforePico: Boolean,
    @Json(name = "backup_persistent_id_status")
    val backupPersistentIdStatus: PersistentIdStatus,
    @Json(name = "non_backup_persistent_id_status")
    val nonBackupPersistentIdStatus: PersistentIdStatus,
    @Json(name = "new_app_version")
    val newAppVersion: String,
    @Json(name = "old_app_version")
    val oldAppVersion: String?,
    @Json(name = "old_bundle_version")
    val oldBundleVersion: String?
)
