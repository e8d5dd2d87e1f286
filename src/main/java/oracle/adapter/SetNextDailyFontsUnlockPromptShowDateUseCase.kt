/*
 * Stores the given date as the next show date of the daily fonts unlock prompt.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.datastore.update
import app.provider.DatedConfigFetcher
import app.ralvidex.data.SetNextDailyFontsUnlockPromptShowDate
import app.ralvidex.data.UserProgressStorage
import java.util.Date

class SetNextDailyFontsUnlockPromptShowDateUseCase(private val source: AdConfigHolder) : DatedConfigFetcher {
    /**
     * The passed date is written as given; source must be a UserProgressStorage or the cast
     * throws.
     */
    override suspend fun requestConfigForDate(selectDate: Date) {
        (source as UserProgressStorage).userProgressDS.update(SetNextDailyFontsUnlockPromptShowDate(selectDate))
    }
}
