/*
 * Turns the current oracle setup into experiment info. Missing setup or settings yields null, a
 * baseline user yields Baseline, and any other user gets the settings' experiments wrapped in
 * Segmented.
 */
package pico.ramen

import app.oracle.OracleClient
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo

internal class ExperimentInfoLoader(private val installSource: OracleClient) {
    suspend fun load(): PicoAdditionalInfo.Experiment? {
        val setupResult = installSource.safeSetup.value
        val settings = setupResult?.settings
        return if (settings != null) {
            if (settings.isBaselineUser) {
                PicoAdditionalInfo.Experiment.Baseline
            } else {
                PicoAdditionalInfo.Experiment.Segmented(settings.experiments)
            }
        } else {
            null
        }
    }
}
