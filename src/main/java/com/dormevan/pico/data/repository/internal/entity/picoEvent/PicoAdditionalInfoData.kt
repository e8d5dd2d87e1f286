/*
 * Stored form of pico additional info that converts back to the domain PicoAdditionalInfo. App,
 * device, install, monetization and userIds pass through unchanged. The experiment is stored as a
 * segments map plus a baseline flag and is turned into a domain experiment only on conversion.
 */
package com.dormevan.pico.data.repository.internal.entity.picoEvent

import androidx.annotation.Keep

import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo

@Keep
internal data class PicoAdditionalInfoData(
    val app: PicoAdditionalInfo.App,
    val device: PicoAdditionalInfo.Device,
    val install: PicoAdditionalInfo.Install,
    val monetization: PicoAdditionalInfo.Monetization,
    val experiment: Experiment?,
    val userIds: PicoAdditionalInfo.UserIds,
) {

    @Keep
    data class Experiment(
        val segments: Map<String, Int>,
        val isBaseline: Boolean
    ) {
        /**
         * isBaseline takes priority, and the segments are dropped in that case: {segments={"a":1},
         * isBaseline=true} gives Baseline, while isBaseline=false gives Segmented with the same
         * map.
         */
        fun toDomain(): PicoAdditionalInfo.Experiment =
            if (isBaseline) {
                PicoAdditionalInfo.Experiment.Baseline
            } else {
                PicoAdditionalInfo.Experiment.Segmented(
                    segments
                )
            }
    }

    /**
     * A null experiment stays null in the domain object, rather than defaulting to Baseline.
     */
    fun toDomain(): PicoAdditionalInfo = PicoAdditionalInfo(
        app = app,
        device = device,
        install = install,
        monetization = monetization,
        experiment = experiment?.toDomain(),
        userIds = userIds,
    )

}
