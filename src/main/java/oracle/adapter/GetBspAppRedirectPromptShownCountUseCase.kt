/*
 * Reads how many times the Bsp app redirect prompt was shown, by casting the held ad config source
 * to UserProgressStorage.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.provider.IntProvider
import app.ralvidex.data.UserProgressStorage

class GetBspAppRedirectPromptShownCountUseCase(private val source: AdConfigHolder) : IntProvider {
    /**
     * Throws ClassCastException unless source is a UserProgressStorage.
     */
    override suspend fun fetchInt(): Int = (source as UserProgressStorage).getBspAppRedirectPromptShownCount()
}
