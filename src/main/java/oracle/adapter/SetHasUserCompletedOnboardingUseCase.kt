/*
 * Records in user progress storage that the user finished onboarding.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.datastore.update
import app.provider.ConfigReader
import app.ralvidex.data.MarkUserCompletedOnboarding
import app.ralvidex.data.UserProgressStorage

class SetHasUserCompletedOnboardingUseCase(private val source: AdConfigHolder) : ConfigReader {
    /**
     * Source must be a UserProgressStorage or the cast throws; repeated calls apply the same
     * update.
     */
    override suspend fun requestConfig() {
        (source as UserProgressStorage).userProgressDS.update(MarkUserCompletedOnboarding)
    }
}
