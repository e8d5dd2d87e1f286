package com.dormevan.pico.domain.entities.additionalInfo.pico

import androidx.annotation.Keep

/**
 * What Pico tells about the app, the device, the install, the user's plan, experiment and ids,
 * besides the event itself.
 */
@Keep
data class PicoAdditionalInfo(
    val app: App,
    val device: Device,
    val install: Install,
    val monetization: Monetization,
    val experiment: Experiment?,
    val userIds: UserIds,
) {

    @Keep
    data class App(val bspId: String, val version: String, val bundleVersion: String)

    @Keep
    data class Device(val software: Software, val hardware: Hardware) {

        @Keep
        data class Software(
            val androidVersion: String,
            val country: String,
            val language: String,
            val locale: String,
            val timezone: Timezone,
        ) {
            /** [gmtOffsetSeconds] leaves daylight saving out; [isDaylightSaving] tells it. */
            @Keep
            data class Timezone(val name: String, val isDaylightSaving: Boolean, val gmtOffsetSeconds: Int)
        }

        @Keep
        data class Hardware(val manufacturer: String, val model: String, val screenSizeInches: Double)
    }

    /** [occurredBeforePico]: the app was installed before Pico first ran. */
    @Keep
    data class Install(val occurredBeforePico: Boolean)

    /** [everythingIsFree] is null while the remote settings are not known. */
    @Keep
    data class Monetization(val isPremium: Boolean, val everythingIsFree: Boolean?)

    /** The user is in the baseline, or in the given segment of each experiment. */
    @Keep
    sealed class Experiment {
        @Keep
        object Baseline : Experiment()

        @Keep
        data class Segmented(val segments: Map<String, Int>) : Experiment()
    }

    @Keep
    data class UserIds(val backupPersistentId: String, val additionalIds: Map<String, String>)
}
