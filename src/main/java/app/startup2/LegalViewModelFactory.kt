/*
 * Builds a LegalViewModel for a given legal requirement value and the onboarding destination to
 * reach next.
 */
package app.startup2

import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue

interface LegalViewModelFactory {
    fun create(
        legalRequirementValue: LegalRequirementValue,
        nextDestination: OnboardingDestination,
    ): LegalViewModel
}
