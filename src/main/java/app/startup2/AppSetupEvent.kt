/*
 * Setup screen events: a loading signal, or the onboarding destination to open next.
 */
package app.startup2

import com.gardazo.fonts.app.startup.entities.OnboardingDestination

sealed class AppSetupEvent {
    data class NavigateToNextOnboardingScreen(val destination: OnboardingDestination) : AppSetupEvent()

    object Loading :  AppSetupEvent()
}
