/*
 * Supplies Pico configuration from the concierge. Its enablement check reads and refreshes the
 * concierge config, then reports false. The tracking settings choose their environment from the
 * production flag and take consent from the given source.
 */
package pico.ramen

import app.pico2.ApiEnvironment
import com.dormevan.concierge.Concierge
import picoconfig.PicoConfigSource
import ui.source.ConsentSource

internal class PicoConfiguration(
    concierge: Concierge,
    isConfigProductionLevel: Boolean,
    consentSource: ConsentSource
) : PicoConfigSource {
    override val isEnabled = DisabledFlagProvider(concierge)
    override val trackingSettings = TrackingSettings(concierge, isConfigProductionLevel, consentSource)

    class DisabledFlagProvider(private val concierge: Concierge) : () -> Boolean {
        override fun invoke(): Boolean {
            concierge.config
            concierge.refresh()

            // The result is false no matter what config or refresh produced.
            return false
        }
    }

    // The source of consent data for analytics
    internal class TrackingSettings(
        concierge: Concierge,
        isConfigProductionLevel: Boolean,
        consentSource: ConsentSource
    ) : PicoConfigSource.TrackingSettingsSource {
        init {
            // Reads config once at construction, and the value is not kept.
            concierge.config
        }

        /**
         * true selects Production, false selects Staging.
         */
        override val consentLevel =
            if (isConfigProductionLevel) ApiEnvironment.Production else ApiEnvironment.Staging
        override val consentProvider = PicoConsentProvider(consentSource)
    }
}
