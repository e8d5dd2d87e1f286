/*
 * Exposes the stored last-used keyboard date as a DateSource.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.provider.DateSource
import app.ralvidex.data.UserProgressStorage
import java.util.Date

class GetLastUsedKeyboardDateUseCase(private val source: AdConfigHolder) : DateSource {
    /**
     * Source must be a UserProgressStorage; the result may be null.
     */
    override suspend fun loadDate(): Date? = (source as UserProgressStorage).getLastUsedKeyboardDate()
}
