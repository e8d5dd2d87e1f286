/*
 * Exposes the stored last-shown Bsp app redirect prompt date as a DateProvider.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.provider.DateProvider
import app.ralvidex.data.UserProgressStorage
import java.util.Date

class GetLastShownBspAppRedirectPromptDateUseCase(private val source: AdConfigHolder) : DateProvider {
    /**
     * Source must be a UserProgressStorage or the cast throws.
     */
    override suspend fun fetchDate(): Date? = (source as UserProgressStorage).getLastShownBspAppRedirectPromptDate()
}
