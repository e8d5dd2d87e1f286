/*
 * Stores the given date as the date the Bsp app redirect prompt was last shown.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.datastore.update
import app.provider.DatedConfigProvider
import app.ralvidex.data.SetLastShownBspAppRedirectPromptDate
import app.ralvidex.data.UserProgressStorage
import java.util.Date

class SetLastShownBspAppRedirectPromptDateUseCase(private val source: AdConfigHolder) : DatedConfigProvider {
    /**
     * The passed date is written as given; source must be a UserProgressStorage or the cast
     * throws.
     */
    override suspend fun fetchConfigForDate(entryDate: Date) {
        (source as UserProgressStorage).userProgressDS.update(SetLastShownBspAppRedirectPromptDate(entryDate))
    }
}
