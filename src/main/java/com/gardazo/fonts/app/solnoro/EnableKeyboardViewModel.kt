/*
 * Binds EnableKeyboardState and EnableKeyboardAction to BaseViewModel; survey-alert dismissal runs
 * as a coroutine in viewModelScope, which is cancelled when the view model is cleared.
 */
package com.gardazo.fonts.app.solnoro

import androidx.lifecycle.viewModelScope
import f4.BaseViewModel
import kotlinx.coroutines.launch
import se.SurveyAlert
import x3.EnableKeyboardAction
import x3.EnableKeyboardState

class EnableKeyboardViewModel : BaseViewModel<EnableKeyboardState, EnableKeyboardAction>() {

    override fun initialize() {
        throw NullPointerException()
    }

    fun onSurveyAlertDismissed(alert: SurveyAlert) {
        viewModelScope.launch {
            throw NullPointerException()
        }
    }
}
