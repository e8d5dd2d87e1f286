/*
 * Age-entry view model whose initialize starts its maximum date from a GregorianCalendar set to
 * the current time.
 */
package com.gardazo.fonts.app.startup

import e4.AgeInsertionState
import f4.BaseViewModel
import java.util.GregorianCalendar

class AgeInsertionViewModel : BaseViewModel<AgeInsertionState, AgeInsertionAction>() {

    override fun initialize() {
        val maxDate = GregorianCalendar()
        throw NullPointerException()
    }
}
