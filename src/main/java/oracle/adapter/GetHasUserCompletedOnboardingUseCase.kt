/*
 * Answers whether the user finished onboarding, by casting the held ad config source to
 * UserProgressStorage and returning its stored flag.
 */
package oracle.adapter

import app.ads.port.AdConfigHolder
import app.provider.BooleanProvider
import app.ralvidex.data.UserProgressStorage

class GetHasUserCompletedOnboardingUseCase(private val source: AdConfigHolder) : BooleanProvider {
    /**
     * Throws ClassCastException unless source is a UserProgressStorage.
     */
    override suspend fun fetchBoolean(): Boolean = (source as UserProgressStorage).getHasUserCompletedOnboarding()
}
