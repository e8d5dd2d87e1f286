package com.gardazo.fonts.app.settings

import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.gardazo.fonts.R
import com.gardazo.fonts.app.settings.utils.CustomSeekBarPreference
import com.gardazo.fonts.app.settings.utils.CustomSeekBarPreferenceDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import extractor.ThemeExtractor
import haptics.VibratorHelper
import javax.inject.Inject
import kotlin.math.roundToInt
import navigation.navigateTo
import app.settings.preferences.PreferenceState
import keyboard.settings.Theme

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    val keypressVibratePreference: CheckBoxPreference?
        get() = findPreference<CheckBoxPreference>("keypress_vibrate")
    val keypressVibrateStrengthPreference: CustomSeekBarPreference?
        get() = findPreference<CustomSeekBarPreference>("keypress_vibrate_strength")

    @Inject
    lateinit var vibrationManager: VibratorHelper

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Returns early if a dialog with this tag is still attached, so repeated requests never
        // stack a second dialog on top.
        if (parentFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) != null) {
            return
        }

        if (preference is CustomSeekBarPreference) {
            // The dialog passes each chosen strength here. Only the vibration strength preference
            // plays it back, so other seek bars such as audio volume get no preview.
            val callback: (Long) -> Unit = { strength: Long ->
                if (preference.key == "keypress_vibrate_strength") {
                    vibrationManager.vibrate(strength)
                }
            }
            val fragment = CustomSeekBarPreferenceDialogFragment()
            fragment.callback = callback
            // The dialog reads this "key" argument to know which preference it edits.
            fragment.arguments = bundleOf("key" to preference.key)
            // Request code 0 makes this fragment the dialog's target.
            fragment.setTargetFragment(this, ZERO_VALUE)
            fragment.show(parentFragmentManager, DIALOG_FRAGMENT_TAG)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override val viewModel: SettingsViewModel by viewModels()

    override fun inflatePreferences(rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        findPreference<Preference>("ime_languages")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                viewModel.imeLanguagesClicked()
                // Returning true marks the click as handled.
                true
            }
        findPreference<CheckBoxPreference>("keypress_audio")?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.keypressAudioChanged(newValue as Boolean)
                // Returning true lets the preference accept and store the new value.
                true
            }
        findPreference<CustomSeekBarPreference>("keypress_audio_volume")?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.keypressVolumeChanged(newValue as Int)
                true
            }
        keypressVibratePreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.keypressVibrateChanged(newValue as Boolean)
                true
            }
        keypressVibrateStrengthPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.keypressVibrateStrengthChanged(newValue as Int)
                true
            }
        findPreference<CheckBoxPreference>("popup_on_keypress")?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.popUpOnKeypressChanged(newValue as Boolean)
                true
            }
        findPreference<ListPreference>("theme")?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.themeChanged(newValue as String)
                true
            }
    }

    override fun renderState(state: PreferenceState) {
        when (state) {
            is PreferenceState.Loaded -> {
                findPreference<Preference>("ime_languages")?.summaryProvider =
                    Preference.SummaryProvider<Preference> { state.languagesSummary }
                findPreference<CheckBoxPreference>("keypress_audio")?.isChecked = state.keypressAudio
                findPreference<CustomSeekBarPreference>("keypress_audio_volume")?.progress =
                    (state.keypressAudioVolume * 100f).roundToInt()
                // Both vibration rows are hidden together when the device offers no vibration.
                keypressVibratePreference?.isVisible = state.isVibrationAvailable
                keypressVibrateStrengthPreference?.isVisible = state.isVibrationAvailable
                keypressVibratePreference?.isChecked = state.keypressVibrate
                keypressVibrateStrengthPreference?.progress = state.keypressVibrateStrength
                findPreference<CheckBoxPreference>("popup_on_keypress")?.isChecked = state.popupOnKeypress
                findPreference<ListPreference>("theme")?.let {
                    it.value = themeToPreferenceValue(state.theme)
                    ThemeExtractor.extract(state.theme)
                    // The system theme option is only offered from Android 10 on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Runs on every render, but filtering out an option that is already gone
                        // changes nothing.
                        it.entries = it.entries.filter { s ->
                            s != resources.getString(R.string.system_theme)
                        }.toTypedArray()
                        // The same option is removed from entries and entryValues so the two
                        // arrays keep matching positions.
                        it.entryValues = it.entryValues.filter { s ->
                            s != themeToPreferenceValue(Theme.SYSTEM)
                        }.toTypedArray()
                    }
                }
            }
        }
    }

    /**
     * These strings are the values sent to themeChanged, and the SYSTEM string is what the
     * old-Android filter removes.
     */
    fun themeToPreferenceValue(theme: Theme): String = when (theme) {
        Theme.LIGHT -> "LIGHT"
        Theme.DARK -> "DARK"
        Theme.SYSTEM -> "SYSTEM"
    }

    override fun handleAction(action: SettingsAction) {
        return when (action) {
            is SettingsAction.NavigateToLanguageSelectionFragment -> findNavController().navigateTo(
                SettingsFragmentDirections.actionSettingsFragmentToLanguageSelectionFragment()
            )
        }
    }

    private companion object {
        const val ZERO_VALUE = 0
        private const val DIALOG_FRAGMENT_TAG = "DIALOG_FRAGMENT_TAG"
    }
}
