/*
 * Keeps the editable flag state. loadState seeds it from the manager, row toggles flip single
 * flags and set changed, and save or reset run in viewModelScope. The isSaving flag stops a second
 * save or reset from starting while one is under way.
 */
package com.gardazo.fonts.featureflags

import androidx.lifecycle.viewModelScope
import ui.mvi.PermissionViewModel
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagState
import app.featureflags.FeatureFlagsAction
import app.featureflags.FeatureFlagsState
import app.featureflags.FlagsDestination
import app.featureflags.resetFeatureFlags
import app.featureflags.saveFeatureFlags
import featureflags.FeatureFlagsManager
import kotlinx.coroutines.launch

internal class FeatureFlagsViewModel(
    val featureFlagsManager: FeatureFlagsManager
) : PermissionViewModel<FeatureFlagsState, FeatureFlagsAction>() {
    override fun loadState() {
        viewModelScope.launch {
            // Modifiable flags come from the manager's defaults and read-only ones from its
            // layouts.
            setState(
                FeatureFlagsState(
                    modifiableFeatureFlags = featureFlagsManager.defaults,
                    unmodifiableFeatureFlags = featureFlagsManager.layouts
                )
            )
        }
    }

    fun updateState(state: FeatureFlagsState) = setState(state)

    /** Leaving the screen after a save or reset restarts the app, so the new flags take effect. */
    fun navigate(destination: FlagsDestination) {
        // Any other destination is ignored.
        if (destination == FlagsDestination.Inactive) addAction(FeatureFlagsAction.RestartApp)
    }

    /** A row passes the value it shows, so the flag is switched to the other value. */
    fun onFeatureFlagValueChanged(flag: FeatureFlag, value: FeatureFlagState) {
        // Adding the pair to the map replaces that flag's entry: a row showing enabled=true stores
        // enabled=false. Setting changed then blocks the fragment's back navigation.
        val state = getState() ?: return
        setState(
            state.copy(
                modifiableFeatureFlags = state.modifiableFeatureFlags + (flag to FeatureFlagState(!value.enabled)),
                changed = true,
            )
        )
    }

    fun onSaveClicked() {
        val state = getState()?.takeIf { !it.isSaving } ?: return
        setState(state.copy(isSaving = true))
        // The save gets the snapshot taken before isSaving was set to true.
        viewModelScope.launch { saveFeatureFlags(state) }
    }

    fun onResetClicked() {
        val state = getState()?.takeIf { !it.isSaving } ?: return
        setState(state.copy(isSaving = true))
        viewModelScope.launch { resetFeatureFlags(state) }
    }

    fun onCloseIconClicked() = addAction(FeatureFlagsAction.NavigateBack)
}
