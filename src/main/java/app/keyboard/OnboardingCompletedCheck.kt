/*
 * Reports whether the user completed onboarding, as answered by the service's use case.
 */
package app.keyboard

class OnboardingCompletedCheck(private val service: LegacyFontsInputMethodService) {

    suspend fun check(): Boolean = service.getHasUserCompletedOnboardingUseCase.fetchBoolean()
}
