package com.gardazo.fonts.featureflags

import androidx.lifecycle.viewModelScope
import baseui.BaseViewModel
import featureflagsui.FeatureFlagsAction
import featureflagsui.FeatureFlagsState
import flagmanager.FeatureFlagsManager
import kotlinx.coroutines.launch

internal class FeatureFlagsViewModel(
    val featureFlagsManager: FeatureFlagsManager
) : BaseViewModel<FeatureFlagsState, FeatureFlagsAction>() {
    override fun onInitialState() {
        // Until both flags are read in this coroutine, currentState stays null, so the fragment's
        // back press sends no action.
        viewModelScope.launch {
            setState(
                FeatureFlagsState(
                    firstFlagEnabled = featureFlagsManager.isFirstFlagEnabled(),
                    secondFlagEnabled = featureFlagsManager.isSecondFlagEnabled()
                )
            )
        }
    }
}
