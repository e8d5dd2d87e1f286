package com.dormevan.concierge.domain.entities

import ids.IdReadSource

/**
 * An identifier of the user, device or install, known by its [value].
 */
sealed class Id {

    abstract val value: String

    /**
     * An id named by its [name] and supplied by the app.
     */
    data class CustomId(val name: String, override val value: String) : Id()

    /**
     * An id whose kind Concierge knows.
     */
    sealed class Predefined : Id() {

        /**
         * An id created and kept on the device.
         */
        sealed class Internal : Predefined() {

            /** Kept in storage that Android backs up, so it survives a reinstall. */
            data class BackupPersistentId(
                override val value: String,
                val readSource: IdReadSource
            ) : Internal()

            /** Kept in storage that is not backed up. */
            data class NonBackupPersistentId(
                override val value: String,
                val readSource: IdReadSource
            ) : Internal()

            /** The Android id of the device. */
            data class AndroidId(override val value: String) : Internal()
        }

        /**
         * An id given by another service.
         */
        sealed class External : Predefined() {

            /** The advertising id, valid until [expirationTimestamp]. */
            data class AAID(
                override val value: String,
                val expirationTimestamp: Long
            ) : External()
        }
    }
}
