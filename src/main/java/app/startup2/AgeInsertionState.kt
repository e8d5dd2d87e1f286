/*
 * Age screen state: loading, or a birth date and whether it changed.
 */
package app.startup2

import java.util.GregorianCalendar

sealed class AgeInsertionState {
    object Loading : AgeInsertionState()
    data class Ready(val birthDate: GregorianCalendar, val hasDateChanged: Boolean) : AgeInsertionState()
}
