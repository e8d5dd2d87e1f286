/*
 * Increments the stored Bsp app redirect prompt shown count.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.datastore.update
import app.provider.ConfigFetcher
import app.ralvidex.data.IncrementBspAppRedirectPromptShownCount
import app.ralvidex.data.UserProgressStorage

class IncreaseBspAppRedirectPromptShownCountUseCase(private val source: AdConfigHolder) : ConfigFetcher {
    /**
     * Each call applies one update to the store; source must be a UserProgressStorage or the cast
     * throws.
     */
    override suspend fun fetchConfig() {
        (source as UserProgressStorage).userProgressDS.update(IncrementBspAppRedirectPromptShownCount)
    }
}
