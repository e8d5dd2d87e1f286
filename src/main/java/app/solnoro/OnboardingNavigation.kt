/*
 * Lists the navigation actions that onboarding screens emit. Only NavigateToNextOnboardingScreen
 * carries data, namely the destination to open.
 */
package app.solnoro

import com.gardazo.fonts.app.startup.entities.OnboardingDestination

sealed class OnboardingNavigation {
  object Initial : OnboardingNavigation()

  object Completed : OnboardingNavigation()

  object Dismissed : OnboardingNavigation()

  object OpenKeyboardSettings : OnboardingNavigation()

  object ShowKeyboardPicker : OnboardingNavigation()

  data class NavigateToNextOnboardingScreen(val destination: OnboardingDestination) :
    OnboardingNavigation()
}
