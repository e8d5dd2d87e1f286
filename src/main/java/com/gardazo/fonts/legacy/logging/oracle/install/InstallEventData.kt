/*
 * Holds facts about an install, serialised under the snake_case keys given in @Json, with
 * InstallEventDataJsonAdapter doing the conversion. Four fields are required. The two old-version
 * strings may be null.
 */
package com.gardazo.fonts.legacy.logging.oracle.install

import com.gardazo.fonts.legacy.logging.concierge.Concierge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallEventData(
    @Json(name = "installed_before_pico")
    val installedBeforePico: Boolean,

    @Json(name = "backup_persistent_id_status")
    val backupPersistentIdStatus: Concierge.PersistentIdStatus,

    @Json(name = "non_backup_persistent_id_status")
    val nonBackupPersistentIdStatus: Concierge.PersistentIdStatus,

    @Json(name = "new_app_version")
    val newAppVersion: String,

    @Json(name = "old_app_version")
    val oldAppVersion: String?,

    @Json(name = "old_bundle_version")
    val oldBundleVersion: String?
)
