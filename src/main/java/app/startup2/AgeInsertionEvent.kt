/*
 * Events for the age-entry screen: a current and optional latest date, or the next onboarding
 * destination.
 */
package app.startup2

import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.util.GregorianCalendar

sealed class AgeInsertionEvent {
    data class InitDate(val currentDate: GregorianCalendar, val maxDate: GregorianCalendar?) : AgeInsertionEvent()

    data class NavigateToNextOnboardingScreen(val destination: OnboardingDestination) : AgeInsertionEvent()
}
