/*
 * Increments the stored daily fonts unlock prompt dismiss count.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.datastore.update
import app.provider.ConfigLoader
import app.ralvidex.data.IncrementDailyFontsUnlockPromptDismissCount
import app.ralvidex.data.UserProgressStorage

class IncreaseDailyFontsUnlockPromptDismissCountUseCase(private val source: AdConfigHolder) : ConfigLoader {
    /**
     * Each call applies one update to the store; source must be a UserProgressStorage or the cast
     * throws.
     */
    override suspend fun loadConfig() {
        (source as UserProgressStorage).userProgressDS.update(IncrementDailyFontsUnlockPromptDismissCount)
    }
}
