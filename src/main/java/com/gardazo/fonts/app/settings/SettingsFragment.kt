/*
 * Builds the keyboard settings screen from a preference XML and keeps it in step with a
 * PreferenceState from SettingsViewModel. The base class calls inflatePreferences to attach a
 * listener to each preference. It then calls renderState to copy a loaded state into the widgets,
 * and handleAction to carry out navigation. Seek bar preferences open a custom dialog instead of
 * the library's default one, and the vibration strength dialog vibrates as a preview.
 */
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
import extensions.safeNavigate
import app.settings.preferences.PreferenceChangeListener
import app.settings.preferences.PreferenceState
import app.settings.preferences.SettingsPreferenceListener
import keyboard.settings.Theme

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<PreferenceState, SettingsAction>() {

    /**
     * Looked up on every access rather than cached, so this is null until the preferences are
     * inflated or if the key is absent.
     */
    val keypressVibratePreference: CheckBoxPreference?
        get() = findPreference<CheckBoxPreference>("keypress_vibrate")
    val keypressVibrateStrengthPreference: CustomSeekBarPreference?
        get() = findPreference<CustomSeekBarPreference>("keypress_vibrate_strength")

    @Inject
    lateinit var vibrationManager: VibratorHelper

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // If a dialog is already shown under this tag, for example after a quick double tap, no
        // second dialog is opened.
        if (parentFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) != null) {
            return
        }

        if (preference is CustomSeekBarPreference) {
            // Both seek bar preferences get a callback, but only the vibration strength one acts
            // on it, so the volume dialog gives no feedback.
            val callback: (Long) -> Unit = { strength: Long ->
                if (preference.key == "keypress_vibrate_strength") {
                    vibrationManager.vibrate(strength)
                }
            }
            val fragment = CustomSeekBarPreferenceDialogFragment()
            fragment.callback = callback
            // The dialog learns which preference it edits from the "key" argument.
            fragment.arguments = bundleOf("key" to preference.key)
            // Request code 0 makes this fragment the dialog's target.
            fragment.setTargetFragment(this, ZERO_VALUE)
            fragment.show(parentFragmentManager, DIALOG_FRAGMENT_TAG)
        } else {
            // Other dialog preferences, such as the theme ListPreference, use the library's
            // default dialog.
            super.onDisplayPreferenceDialog(preference)
        }
    }

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment.
     */
    override val viewModel: SettingsViewModel by viewModels()

    override fun inflatePreferences(rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // Clicks and changes go to the listeners, which update the view model's state and store it.
        findPreference<Preference>("ime_languages")?.onPreferenceClickListener =
            SettingsPreferenceListener(this, THEME)
        findPreference<CheckBoxPreference>("keypress_audio")?.onPreferenceChangeListener =
            PreferenceChangeListener(this, PreferenceChangeListener.KEYPRESS_AUDIO_ENABLED)
        findPreference<CustomSeekBarPreference>("keypress_audio_volume")?.onPreferenceChangeListener =
            SettingsPreferenceListener(this, SettingsPreferenceListener.KEYPRESS_SOUND_VOLUME)
        keypressVibratePreference?.onPreferenceChangeListener =
            PreferenceChangeListener(this, PreferenceChangeListener.VIBRATION)
        keypressVibrateStrengthPreference?.onPreferenceChangeListener =
            SettingsPreferenceListener(this, SettingsPreferenceListener.VIBRATION_DURATION)
        findPreference<CheckBoxPreference>("popup_on_keypress")?.onPreferenceChangeListener =
            PreferenceChangeListener(this, POPUP_ON_KEYPRESS)
        findPreference<ListPreference>("theme")?.onPreferenceChangeListener =
            SettingsPreferenceListener(this, THEME)
    }

    override fun renderState(state: PreferenceState) {
        when (state) {
            is PreferenceState.Loaded -> {
                findPreference<Preference>("ime_languages")?.summaryProvider =
                    Preference.SummaryProvider<Preference> { state.languages.joinToString() }
                findPreference<CheckBoxPreference>("keypress_audio")?.isChecked = state.isKeypressAudioEnabled
                // Volume is held as a fraction and shown as a percentage: 0.456 becomes 45.6,
                // which rounds to 46.
                findPreference<CustomSeekBarPreference>("keypress_audio_volume")?.progress =
                    (state.keypressAudioVolume * 100f).roundToInt()
                // When the device cannot vibrate, both vibration rows are hidden together.
                keypressVibratePreference?.isVisible = state.canVibrate
                keypressVibrateStrengthPreference?.isVisible = state.canVibrate
                keypressVibratePreference?.isChecked = state.isVibrationOnKeypressEnabled
                // The duration in milliseconds is used directly as the seek bar position.
                keypressVibrateStrengthPreference?.progress = state.vibrationDurationMillisOnKeypress
                findPreference<CheckBoxPreference>("popup_on_keypress")?.isChecked = state.isPopupOnKeypressEnabled
                findPreference<ListPreference>("theme")?.let {
                    it.value = themeToPreferenceValue(state.appTheme)
                    ThemeExtractor.extract(state.appTheme)
                    // The system theme option is only offered from Android 10 on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Entries are matched by their visible label and values by "SYSTEM". This
                        // runs on every render, and once the option is gone the filter removes
                        // nothing more.
                        it.entries = it.entries.filter { s ->
                            s != resources.getString(R.string.system_theme)
                        }.toTypedArray()
                        it.entryValues = it.entryValues.filter { s ->
                            s != themeToPreferenceValue(Theme.SYSTEM)
                        }.toTypedArray()
                    }
                }
            }
        }
    }

    /**
     * The value set on the theme list and the value filtered out on older Android versions both
     * come from here.
     */
    fun themeToPreferenceValue(theme: Theme): String = when (theme) {
        Theme.LIGHT -> "LIGHT"
        Theme.DARK -> "DARK"
        Theme.SYSTEM -> "SYSTEM"
    }

    override fun handleAction(action: SettingsAction) {
        // The language selection screen is opened with isOnboarding left at its default of false.
        return when (action) {
            is SettingsAction.NavigateToLanguageSelectionFragment -> findNavController().safeNavigate(
                SettingsFragmentDirections.actionSettingsFragmentToLanguageSelectionFragment()
            )
        }
    }

    private companion object {
        /**
         * Passed as the request code to setTargetFragment.
         */
        const val ZERO_VALUE = 0
        /** The listener types that take their lists' fallback branch: theme, and popup on keypress. */
        const val THEME = 0
        const val POPUP_ON_KEYPRESS = 2
        /**
         * Because every dialog shares this tag, onDisplayPreferenceDialog can find one that is
         * already showing.
         */
        private const val DIALOG_FRAGMENT_TAG = "DIALOG_FRAGMENT_TAG"
    }
}
