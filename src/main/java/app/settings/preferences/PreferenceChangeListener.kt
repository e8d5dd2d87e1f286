/*
 * Handles on/off toggles for three keyboard options, chosen by the type given at construction:
 * keypress sound, vibration, or popup for any other value. Each branch writes the new value into
 * the view model's loaded state at once and then persists it in a coroutine on the view model
 * scope. If persisting fails, the earlier state is put back only when no later change has replaced
 * it in the meantime. Sound and popup save the whole keyboard-key settings through the preference
 * store, while vibration goes through the view model's vibrationEnabledChanged.
 */
package app.settings.preferences

import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import app.analytics.events.AnalyticsEvent
import com.gardazo.fonts.app.settings.SettingsFragment
import com.gardazo.fonts.app.settings.SettingsViewModel
import kotlinx.coroutines.launch
import app.result.Result

class PreferenceChangeListener(
    private val fragment: SettingsFragment,
    private val type: Int
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A value that is not a Boolean throws here. The variable holds the new toggle value for
        // all three branches, not only sound.
        val isAudioOnKeypressEnabled = newValue as Boolean
        when (type) {
            KEYPRESS_AUDIO_ENABLED -> {
                val viewModel = fragment.viewModel
                // A null state skips the update. A non-null state that is not Loaded would throw
                // on this cast.
                val currentState = viewModel.getState() as PreferenceState.Loaded?
                if (currentState != null) {
                    val updatedState =
                        currentState.copy(isKeypressAudioEnabled = isAudioOnKeypressEnabled)
                    // The in-memory state changes before the store write and is restored if
                    // persisting fails.
                    viewModel.setState(updatedState)
                    // The coroutine runs after this method has already returned true, so the
                    // widget shows the new value before the write finishes.
                    viewModel.viewModelScope.launch {
                        val result = viewModel.preferenceStore.setKeyboardKeysSettings(
                            viewModel.toKeyboardKeysSettings(updatedState)
                        )
                        // The analytics event is logged only when the write succeeds, so a failed
                        // sound change is not recorded.
                        if (result is Result.Success) {
                            result.value
                            viewModel.eventLogger.log(
                                AnalyticsEvent.KeyboardSettingSoundChanged(
                                    isAudioOnKeypressEnabled
                                )
                            )
                        }
                        if (result is Result.Failure) {
                            result.error
                            // The rollback runs only if the state is still the one set above. For
                            // example, the user turns sound on (A) and then quickly off (B). If
                            // A's write fails after B was applied, the state equals B's value
                            // rather than A's updatedState, so B is kept.
                            if (viewModel.getState() == updatedState) viewModel.setState(currentState)
                        } else if (result is Result.Success) {
                            result.value
                        }
                    }
                }
                // True is returned even when the state is not loaded, so the preference always
                // keeps the new value.
                return true
            }
            VIBRATION -> {
                val viewModel = fragment.viewModel
                val currentState = viewModel.getState() as PreferenceState.Loaded?
                if (currentState != null) {
                    val updatedState =
                        currentState.copy(isVibrationOnKeypressEnabled = isAudioOnKeypressEnabled)
                    viewModel.setState(updatedState)
                    viewModel.viewModelScope.launch {
                        // Only failure is checked here; the persisting itself happens inside
                        // vibrationEnabledChanged.
                        if (viewModel.vibrationEnabledChanged(updatedState) is Result.Failure) {
                            if (viewModel.getState() == updatedState) viewModel.setState(currentState)
                        }
                    }
                }
                return true
            }
            else -> {
                val viewModel = fragment.viewModel
                val currentState = viewModel.getState() as PreferenceState.Loaded?
                if (currentState != null) {
                    val updatedState =
                        currentState.copy(isPopupOnKeypressEnabled = isAudioOnKeypressEnabled)
                    viewModel.setState(updatedState)
                    viewModel.viewModelScope.launch {
                        val result = viewModel.preferenceStore.setKeyboardKeysSettings(
                            viewModel.toKeyboardKeysSettings(updatedState)
                        )
                        if (result is Result.Failure) {
                            result.error
                            if (viewModel.getState() == updatedState) viewModel.setState(currentState)
                        } else if (result is Result.Success) {
                            result.value
                        }
                    }
                }
                return true
            }
        }
    }

    companion object {
        /**
         * Any type other than these two constants runs the popup branch.
         */
        const val KEYPRESS_AUDIO_ENABLED = 0
        const val VIBRATION = 1
    }
}
