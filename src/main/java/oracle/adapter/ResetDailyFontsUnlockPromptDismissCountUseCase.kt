/*
 * Resets the stored daily fonts unlock prompt dismiss count through a ConfigSource call.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.datastore.update
import app.provider.ConfigSource
import app.ralvidex.data.ResetDailyFontsUnlockPromptDismissCount
import app.ralvidex.data.UserProgressStorage

class ResetDailyFontsUnlockPromptDismissCountUseCase(private val source: AdConfigHolder) : ConfigSource {
    /**
     * Source must be a UserProgressStorage or the cast throws, and the update goes straight to the
     * store.
     */
    override suspend fun readConfig() {
        (source as UserProgressStorage).userProgressDS.update(ResetDailyFontsUnlockPromptDismissCount)
    }
}
