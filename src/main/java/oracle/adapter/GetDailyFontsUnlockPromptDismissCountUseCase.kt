package oracle.adapter

import app.ads.port.AdConfigHolder
import app.provider.IntSource
import app.ralvidex.data.UserProgressStorage

class GetDailyFontsUnlockPromptDismissCountUseCase(private val source: AdConfigHolder) : IntSource {
    /**
     * Returns 0 when storage has no count; source must be UserProgressStorage.
     */
    override suspend fun loadInt(): Int = (source as UserProgressStorage).getDailyFontsUnlockPromptDismissCount()
}
