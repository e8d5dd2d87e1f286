/*
 * Actions for the age-entry screen: open the main activity, or pass on a current date and a
 * maximum date.
 */
package com.gardazo.fonts.app.startup

import java.util.GregorianCalendar

sealed class AgeInsertionAction {
    object NavigateToMainActivity : AgeInsertionAction()

    data class InitDate(var currentDate: GregorianCalendar, var maxDate: GregorianCalendar) : AgeInsertionAction()
}
