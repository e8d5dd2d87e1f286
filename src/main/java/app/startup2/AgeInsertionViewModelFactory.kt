/*
 * Builds an AgeInsertionViewModel for a given next onboarding destination.
 */
package app.startup2

import com.gardazo.fonts.app.startup.entities.OnboardingDestination

interface AgeInsertionViewModelFactory {
    fun create(destination: OnboardingDestination): AgeInsertionViewModel
}
