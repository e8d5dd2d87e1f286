/*
 * Navigation results of app setup: either the legal screen, carrying the requirement and whether
 * age entry follows it, or the keyboard-enabling or age-entry screen directly.
 */
package com.gardazo.fonts.app.startup

import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue

sealed class AppSetupAction {
    data class NavigateToLegalFragment(
        val legalRequirementValue: LegalRequirementValue,
        val shouldShowAgeInsertionFragment: Boolean
    ) : AppSetupAction()

    object NavigateToEnableKeyboardFragment : AppSetupAction()

    object NavigateToAgeInsertionFragment : AppSetupAction()
}
