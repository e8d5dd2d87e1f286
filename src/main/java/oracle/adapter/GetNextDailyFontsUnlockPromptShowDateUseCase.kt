/*
 * Exposes the stored next show date of the daily fonts unlock prompt as a DateFetcher.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.provider.DateFetcher
import app.ralvidex.data.UserProgressStorage
import java.util.Date

class GetNextDailyFontsUnlockPromptShowDateUseCase(private val source: AdConfigHolder) : DateFetcher {
    /**
     * Casts source to UserProgressStorage; may return null.
     */
    override suspend fun requestDate(): Date? = (source as UserProgressStorage).getNextDailyFontsUnlockPromptShowDate()
}
