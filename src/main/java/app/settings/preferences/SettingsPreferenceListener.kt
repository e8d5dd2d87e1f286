/*
 * Handles changes to keypress volume, vibration duration and app theme, and a click that opens
 * language selection. Like the toggle listener, each change updates the loaded state first, then
 * persists it in a coroutine and restores the previous state on failure if nothing has changed it
 * since. Unlike that listener, it returns true only when the state is loaded and the value
 * actually differs; otherwise it returns false, so the preference rejects the change. Any type
 * other than the two constants is treated as a theme change.
 */
package app.settings.preferences

import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import com.gardazo.fonts.app.settings.SettingsAction
import com.gardazo.fonts.app.settings.SettingsFragment
import com.gardazo.fonts.app.settings.SettingsViewModel
import keyboard.settings.Theme
import kotlinx.coroutines.launch
import app.result.Result

class SettingsPreferenceListener(
    private val fragment: SettingsFragment,
    private val type: Int
) : Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (type) {
            KEYPRESS_SOUND_VOLUME -> {
                val viewModel = fragment.viewModel
                // Turns a percentage into a fraction: 75 becomes 0.75f. Dividing by a float
                // literal keeps the fraction instead of truncating it to 0.
                val keypressAudioVolume = (newValue as Int) / 100.0f
                val currentState = viewModel.getState() as PreferenceState.Loaded?
                if (currentState != null && currentState.keypressAudioVolume != keypressAudioVolume) {
                    val updatedState =
                        currentState.copy(keypressAudioVolume = keypressAudioVolume)
                    viewModel.setState(updatedState)
                    viewModel.viewModelScope.launch {
                        val result = viewModel.preferenceStore.setKeyboardKeysSettings(
                            viewModel.toKeyboardKeysSettings(updatedState)
                        )
                        if (result is Result.Failure) {
                            if (viewModel.getState() == updatedState) viewModel.setState(currentState)
                        } else if (result is Result.Success) {
                            result.value
                        }
                    }
                    return true
                }
            }
            VIBRATION_DURATION -> {
                val viewModel = fragment.viewModel
                // The duration is used as given, in milliseconds, with no scaling.
                val vibrationDurationMillisOnKeypress = newValue as Int
                val currentState = viewModel.getState() as PreferenceState.Loaded?
                if (currentState != null && currentState.vibrationDurationMillisOnKeypress != vibrationDurationMillisOnKeypress) {
                    val updatedState =
                        currentState.copy(vibrationDurationMillisOnKeypress = vibrationDurationMillisOnKeypress)
                    viewModel.setState(updatedState)

                    viewModel.viewModelScope.launch {
                        // The duration is persisted inside vibrationDurationOnKeypressChanged;
                        // only failure is checked here.
                        if (viewModel.vibrationDurationOnKeypressChanged(updatedState) is Result.Failure) {
                            if (viewModel.getState() == updatedState) viewModel.setState(currentState)
                        }
                    }
                    return true
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // Unknown values fall back to the light theme.
                val newTheme = when (newValue as String) {
                    "SYSTEM" -> Theme.SYSTEM
                    "LIGHT" -> Theme.LIGHT
                    "DARK" -> Theme.DARK
                    else -> Theme.LIGHT
                }
                val loadedState = viewModel.getState() as PreferenceState.Loaded?
                if (loadedState != null && loadedState.appTheme != newTheme) {
                    val updatedState = loadedState.copy(appTheme = newTheme)
                    viewModel.setState(updatedState)
                    viewModel.viewModelScope.launch {
                        // The theme is saved through keyboardRepository, not the preference store
                        // used for the key settings.
                        val result =
                            viewModel.keyboardRepository.setAppTheme(newTheme)
                        if (result is Result.Failure) {
                            if (viewModel.getState() == updatedState) viewModel.setState(loadedState)
                        } else if (result is Result.Success) {
                            result.value
                        }
                    }
                    return true
                }
            }
        }
        // Reached when the state is not loaded or the value is unchanged, so the preference does
        // not store the new value.
        return false
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Every click queues navigation to language selection, whatever type this listener was
        // built with.
        fragment.viewModel.addAction(SettingsAction.NavigateToLanguageSelectionFragment)
        return true
    }

    companion object {
        /**
         * The constants start at 1, so 0 or any other value selects the theme branch.
         */
        const val KEYPRESS_SOUND_VOLUME = 1
        const val VIBRATION_DURATION = 2
    }
}
