/*
 * Keeps the age-entry screen's state: loadState starts a Ready state at the clock's current time,
 * each picked date replaces it and marks it changed, and confirming sends the Ready date in
 * milliseconds to the birth-date use case. Factory builds the model through an injected
 * AgeInsertionViewModelFactory for ViewModelProvider.
 */
package app.startup2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import kotlinx.coroutines.launch
import remote.SetUserBirthDateUseCase
import ui.mvi.PermissionViewModel
import java.util.Calendar
import java.util.GregorianCalendar

class AgeInsertionViewModel(
    val nextDestination: OnboardingDestination,
    private val birthDateRepository: SetUserBirthDateUseCase
) : PermissionViewModel<AgeInsertionState, AgeInsertionEvent>() {

    val clock: () -> Long = System::currentTimeMillis
    override fun loadState() {
        val initialDate: GregorianCalendar = GregorianCalendar().apply {
            // The clock is read when loadState runs, not when the model is built.
            timeInMillis = clock.invoke()
        }
        setState(AgeInsertionState.Ready(initialDate, false))
    }

    fun trySetUserBirthDate(birthDate: Long) {
        viewModelScope.launch {
            birthDateRepository(birthDate)
            // Queued only after the use-case call returns in this coroutine; if it throws, no
            // navigation event is sent.
            addAction(AgeInsertionEvent.NavigateToNextOnboardingScreen(nextDestination))
        }
    }

    /** The picked date replaces the shown one and enables confirming. */
    fun onDateChanged(date: Calendar) {
        setState(AgeInsertionState.Ready(GregorianCalendar().apply { timeInMillis = date.timeInMillis }, true))
    }

    fun onConfirmClicked() {
        (getState() as? AgeInsertionState.Ready)?.let { trySetUserBirthDate(it.birthDate.timeInMillis) }
    }

    class Factory(
        private val factory: AgeInsertionViewModelFactory,
        private val nextDestination: OnboardingDestination
    )  : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return factory.create(nextDestination) as T
        }
    }
}
