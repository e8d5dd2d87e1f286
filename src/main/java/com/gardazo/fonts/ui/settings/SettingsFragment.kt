/*
 * Builds the main keyboard settings screen from an XML resource and binds each preference to
 * stored values in AppPreferences: keypress sound and volume, vibration and its strength, the
 * language list summary, popup previews and the theme. onAttach pulls its dependencies from the
 * app object before onCreatePreferences reads them. The two seek bar preferences open a custom
 * dialog through onDisplayPreferenceDialog. Their listeners receive either a final value, which
 * they store, or a touch, which only plays a preview. Both listeners return false and set the
 * shown value themselves.
 */
package com.gardazo.fonts.ui.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.gardazo.fonts.FontsApp
import com.gardazo.fonts.R
import com.gardazo.fonts.settings.SeekBarPreference
import com.gardazo.fonts.settings.SeekBarPreferenceDialogFragment
import keyboard.app.core.KeyPressFeedbackManager
import keyboard.app.core.audio.sound.KeyPressAudioManager
import keyboard.app.core.preferences.AppPreferences
import keyboard.app.core.preferences.SeekBarTouch
import keyboard.app.core.preferences.SeekBarValue
import keyboard.settings.Theme
import org.koin.core.KoinComponent
import org.koin.core.inject

class SettingsFragment : PreferenceFragmentCompat(), KoinComponent {
    /**
     * Assigned in onAttach; reading either field before then throws.
     */
    lateinit var appPreferences: AppPreferences
    lateinit var keyPressFeedbackManager: KeyPressFeedbackManager
    /**
     * Resolved through Koin the first time it is used.
     */
    private val keyPressAudioManager by inject<KeyPressAudioManager>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.ime_preferences, rootKey)

        val preferenceScreen = preferenceScreen

        // Set up the keypress audio preferences
        val keyPressAudioPreference =
            preferenceScreen.findPreference<CheckBoxPreference>(KEYPRESS_AUDIO_KEY)!!
        val keyPressAudioVolumePreference =
            preferenceScreen.findPreference<SeekBarPreference>(KEYPRESS_AUDIO_VOLUME_KEY)!!
        // Linking the volume to the sound checkbox disables it while sound is off, and the summary
        // provider below then shows no text.
        keyPressAudioVolumePreference.dependency = KEYPRESS_AUDIO_KEY

        keyPressAudioPreference.isChecked = appPreferences.isKeypressAudioEnabled()
        keyPressAudioPreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val enabled = newValue as Boolean
                keyPressAudioManager.setKeypressAudioEnabled(enabled)
                // Besides updating the audio manager, the choice is stored under its own key;
                // returning true lets the checkbox change its checked state.
                appPreferences.sharedPreferences.edit().putBoolean("keypress_audio_feedback", enabled).apply()
                true
            }
        // Reads the stored volume again on each call, so the summary follows the latest saved
        // value.
        fun keyPressAudioVolume(): Float {
            return appPreferences.getKeypressVolume()
        }
        keyPressAudioVolumePreference.summaryProvider =
            Preference.SummaryProvider<Preference> { p ->
                if (!p.isEnabled) null else getString(
                    R.string.keypress_audio_volume_percent,
                    (keyPressAudioVolume() * 100).toInt()
                )
            }
        // The stored volume is scaled by 100 for the seek bar, so 0.35 shows as 35.
        keyPressAudioVolumePreference.value = (keyPressAudioVolume() * 100).toInt()
        keyPressAudioVolumePreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                when (newValue) {
                    is SeekBarValue -> {
                        // A SeekBarValue is a final choice: it is stored as an integer and shown
                        // on the preference.
                        appPreferences.sharedPreferences.edit()
                            .putInt("keypress_audio_feedback_volume", (newValue.currentValue / 100f * 100).toInt())
                            .apply()
                        // The listener returns false, so the library keeps neither the value nor
                        // the shown state; setting it here is what updates the preference.
                        keyPressAudioVolumePreference.value = newValue.currentValue
                    }
                    is SeekBarTouch -> keyPressFeedbackManager.playClick(
                        0,
                        newValue.currentValue / 100f
                    )
                }
                // A SeekBarTouch only plays a click as a preview at the touched volume, for
                // example 50 becomes 0.5, and stores nothing.
                false
            }

        // Set up the keypress vibration preferences
        val keyPressVibratePreference = preferenceScreen.findPreference<CheckBoxPreference>("keypress_vibrate")!!
        val keyPressVibrateStrengthPreference =
            preferenceScreen.findPreference<SeekBarPreference>("keypress_vibrate_strength")!!
        // Ties the strength seek bar to the vibration checkbox, as with the volume.
        keyPressVibrateStrengthPreference.dependency = "keypress_vibrate"

        // If the device doesn't have a vibrator, we should disable the vibration options
        val v = keyPressFeedbackManager.vibrator
        // With no vibrator the stored setting is forced off and both options are hidden, so no
        // vibration listeners are set.
        if (v == null || !v.hasVibrator()) {
            appPreferences.sharedPreferences.edit().putBoolean("keypress_vibrate", false).apply()
            keyPressVibratePreference.isVisible = false
            keyPressVibrateStrengthPreference.isVisible = false
        } else {
            keyPressVibratePreference.isChecked = appPreferences.isKeypressVibrationEnabled()
            keyPressVibratePreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    val enabled = newValue as Boolean
                    appPreferences.sharedPreferences.edit().putBoolean("keypress_vibrate", enabled).apply()
                    true
                }

            keyPressVibrateStrengthPreference.summaryProvider =
                Preference.SummaryProvider<Preference> { p ->
                    if (!p.isEnabled) null else getString(
                        R.string.keypress_vibrate_strength_ms,
                        appPreferences.getKeypressVibrationDuration()
                    )
                }
            // The strength is a vibration duration in milliseconds, used both as the seek bar
            // value and in the summary.
            keyPressVibrateStrengthPreference.value =
                appPreferences.getKeypressVibrationDuration()
            keyPressVibrateStrengthPreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    when (newValue) {
                        is SeekBarValue -> {
                            // As with volume, a final value is stored and shown, while a touch
                            // only vibrates for the touched duration.
                            appPreferences.sharedPreferences.edit()
                                .putInt("keypress_vibrate_duration_ms", newValue.currentValue)
                                .apply()
                            keyPressVibrateStrengthPreference.value =
                                newValue.currentValue
                        }
                        is SeekBarTouch -> keyPressFeedbackManager.vibrate(newValue.currentValue)
                    }
                    false
                }
        }

        // Set up the language selection preference
        val languagesPreference =
            preferenceScreen.findPreference<Preference>("ime_languages")!!
        // The summary lists stored languages, separated by commas; each code names a string
        // resource, so code "en" reads language_en.
        languagesPreference.summaryProvider = Preference.SummaryProvider<Preference> {
            appPreferences.getLanguages().joinToString(", ") { r ->
                val languageResId = resources.getIdentifier("language_${r.code}", "string", requireContext().packageName)
                resources.getString(languageResId)
            }
        }

        // Set up the show preview bubbles preference
        val popupPreviewPreference =
            preferenceScreen.findPreference<CheckBoxPreference>("popup_on_keypress")!!
        // The checkbox starts from the stored setting and each change is written back to it.
        popupPreviewPreference.isChecked = appPreferences.showPopupOnKeypress()
        popupPreviewPreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val enabled = newValue as Boolean
                appPreferences.sharedPreferences.edit().putBoolean("popup_on_keypress", enabled).apply()
                true
            }

        // Set up the theme selector
        val themePreference = preferenceScreen.findPreference<ListPreference>("theme")!!
        // If the user is on older than Android 10, the SYSTEM theme isn't supported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Android 10 the SYSTEM value and its label are removed, so the list cannot
            // offer that choice.
            themePreference.entryValues =
                themePreference.entryValues.filter { it != Theme.SYSTEM.toString() }.toTypedArray()
            themePreference.entries =
                themePreference.entries.filter { it != getString(R.string.system_theme) }.toTypedArray()
        }
        // Selects the list entry whose value matches the stored theme name.
        themePreference.setValueIndex(themePreference.findIndexOfValue(appPreferences.theme().toString()))
        themePreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val theme = Theme.valueOf(newValue as String)
                theme.applyTheme()
                appPreferences.sharedPreferences.edit().putString("theme", theme.name).apply()
                for (listener in appPreferences.themeChangeListeners) {
                    listener.onThemeChanged(theme)
                }
                true
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fontsApp = FontsApp.from(context)
        appPreferences = fontsApp.appPreferences
        // Runs before onCreate, so these fields are set when onCreatePreferences uses them.
        keyPressFeedbackManager = fontsApp.keyPressFeedbackManager.value
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is SeekBarPreference) {
            val f = parentFragmentManager
            // Repeated taps find the open dialog by tag and do not open a second one.
            if (f.findFragmentByTag(DIALOG_FRAGMENT_TAG) == null) {
                val dialogFragment = SeekBarPreferenceDialogFragment().apply {
                    // The dialog gets only the preference key plus this fragment as target, and
                    // finds the preference from those.
                    arguments = Bundle().apply { putString("key", preference.key) }
                    setTargetFragment(this@SettingsFragment, 0)
                }
                dialogFragment.show(f, DIALOG_FRAGMENT_TAG)
            }
            return
        }
        // Preferences other than seek bars use the default dialog.
        super.onDisplayPreferenceDialog(preference)
    }

    /**
     * Runs on each start, so the title returns after coming back from a sub-screen.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.ime_settings)
    }

    private companion object {
        const val KEYPRESS_AUDIO_KEY = "keypress_audio"
        const val KEYPRESS_AUDIO_VOLUME_KEY = "keypress_audio_volume"
        /**
         * Used both to look up and to show the seek bar dialog, keeping the duplicate check in
         * step.
         */
        const val DIALOG_FRAGMENT_TAG = "androidx.preference.PreferenceFragment.DIALOG"
    }
}
