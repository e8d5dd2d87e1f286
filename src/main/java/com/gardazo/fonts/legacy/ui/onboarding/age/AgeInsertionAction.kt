/*
 * Defines two one-off actions for age entry: setting up the date picker with a date and upper
 * bound, and navigating onward.
 */
package com.gardazo.fonts.legacy.ui.onboarding.age

import java.util.GregorianCalendar

sealed class AgeInsertionAction {
    data class InitDate(
        val currentDate: GregorianCalendar,
        val maxDate: GregorianCalendar
    ) : AgeInsertionAction()

    object NavigateToMainActivity : AgeInsertionAction()
}
