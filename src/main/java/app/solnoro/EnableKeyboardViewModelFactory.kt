/*
 * Builds an EnableKeyboardViewModel for a given onboarding destination.
 */
package app.solnoro

import com.gardazo.fonts.app.startup.entities.OnboardingDestination

interface EnableKeyboardViewModelFactory {
    fun createViewModel(onboardingDestination: OnboardingDestination): EnableKeyboardViewModel
}
