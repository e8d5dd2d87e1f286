/*
 * Stores the given date as the last time the keyboard was used.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.datastore.update
import app.provider.DatedConfigLoader
import app.ralvidex.data.SetLastUsedKeyboardDate
import app.ralvidex.data.UserProgressStorage
import java.util.Date

class SetLastUsedKeyboardDateUseCase(private val source: AdConfigHolder) : DatedConfigLoader {
    /**
     * The passed date is written as given; source must be a UserProgressStorage or the cast
     * throws.
     */
    override suspend fun loadConfigForDate(time: Date) {
        (source as UserProgressStorage).userProgressDS.update(SetLastUsedKeyboardDate(time))
    }
}
