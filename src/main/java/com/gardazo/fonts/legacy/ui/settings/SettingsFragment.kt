/*
 * Builds the legacy keyboard settings screen from ime_preferences and ties each preference to the
 * injected FontSettings store. Each setup step loads the stored value into its widget and installs
 * a change listener that writes new values back. Volume slider positions from 0 to 100 map to a
 * 0.0–1.0 volume, while vibration strength is passed through unscaled. Vibration options are
 * turned off and disabled without a usable vibrator, and the system theme choice is dropped below
 * Android 10. Seek bar preferences open a custom dialog, and the languages entry shows
 * LanguagesFragment over the activity's content view.
 */
package com.gardazo.fonts.legacy.ui.settings

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.gardazo.fonts.R
import com.gardazo.fonts.legacy.settings.SeekBarPreferenceDialogFragmentLegacy
import com.gardazo.fonts.legacy.settings.SeekBarPreferenceLegacy
import com.gardazo.fonts.legacy.ui.settings.languages.LanguagesFragment
import config.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.FontSettings
import vibration.VibratorHolder

class SettingsFragment : PreferenceFragmentCompat(), KoinComponent {

    private val settingsStore: FontSettings by inject()
    private val vibratorHolder: VibratorHolder by inject()
    private val appConfig: AppConfig by inject()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before the setup calls, which look up these keys with !! and would throw if a
        // key were missing from the XML.
        setPreferencesFromResource(R.xml.ime_preferences, rootKey)
        setupKeypressSoundPreferences()
        setupKeypressVibrationPreferences()
        setupLanguagePreference()
        setupPopupOnKeypressPreference()
        setupThemePreference()
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.ime_settings)
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is SeekBarPreferenceLegacy) {
            // The tag matches the one the default dialog logic uses, so a second tap while any
            // preference dialog is open shows nothing new.
            val fragment = parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")
            if (fragment == null) {
                val key = preference.getKey()
                val custFragment: SeekBarPreferenceDialogFragmentLegacy = SeekBarPreferenceDialogFragmentLegacy()
                val extra = android.os.Bundle()
                // The dialog gets only the preference key and is targeted at this fragment,
                // through which it reaches the preference.
                extra.putString("key", key)
                custFragment.arguments = extra
                custFragment.setTargetFragment(this, 0)
                custFragment.show(parentFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
            }
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    private fun setupKeypressSoundPreferences() {
        val soundEnabled: CheckBoxPreference = findPreference("keypress_audio")!!
        val seekBar: SeekBarPreferenceLegacy = findPreference("keypress_audio_volume")!!
        // The slider is enabled only while the sound checkbox is checked.
        seekBar.dependency = "keypress_audio"
        soundEnabled.isChecked = settingsStore.isKeypressAudioEnabled()
        // Returning true accepts the value, so the checkbox updates and persists it as well as the
        // store.
        soundEnabled.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            settingsStore.setKeypressAudioEnabled(newValue as Boolean)
            true
        }
        // Returning false leaves the click unconsumed, so the preference's own click handling
        // still runs.
        seekBar.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            false
        }


        // The stored volume is a fraction, so 0.35 shows as position 35, and moving to 60 stores
        // 0.6f.
        seekBar.setProgressValue((settingsStore.getKeypressAudioVolume() * 100).toInt())
        seekBar.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            settingsStore.setKeypressAudioVolume((newValue as Int / 100.0f))
            true
        }
    }

    private fun setupKeypressVibrationPreferences() {
        val vibrationEnabled: CheckBoxPreference = findPreference("keypress_vibrate")!!
        val seekBar: SeekBarPreferenceLegacy = findPreference("keypress_vibrate_strength")!!
        seekBar.dependency = "keypress_vibrate"
        // Without a usable vibrator the vibration settings are turned off and disabled
        if (vibratorHolder.vibrator == null || !vibratorHolder.vibrator!!.hasVibrator()) {
            settingsStore.setKeypressVibrationEnabled(false)
            vibrationEnabled.setEnabled(false)
            seekBar.setEnabled(false)
        } else {
            vibrationEnabled.isChecked = settingsStore.isKeypressVibrationEnabled()
            vibrationEnabled.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                settingsStore.setKeypressVibrationEnabled(newValue as Boolean)
                true
            }
            seekBar.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                false
            }


            // Read and written as a plain Int with no scaling, unlike the volume.
            seekBar.setProgressValue(settingsStore.getKeypressVibrationStrength())
            seekBar.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                settingsStore.setVibrationDuration(newValue as Int)
                true
            }
        }
    }

    private fun setupLanguagePreference() {
        val languages: Preference = findPreference("ime_languages")!!
        languages.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val dialog = LanguagesFragment()
            when {
                else -> {
                    // Uses the fragment manager that holds this fragment, pushing a back stack
                    // entry that the activity pops on up or back. If the fragment is detached, the
                    // chain yields null and nothing is shown.
                    fragmentManager
                        ?.beginTransaction()
                        ?.add(android.R.id.content, dialog)
                        ?.addToBackStack(null)
                        ?.commit()
                }
            }
            // Returning true marks the click as handled.
            true
        }
    }

    private fun setupPopupOnKeypressPreference() {
        val popupEnabled: CheckBoxPreference = findPreference("popup_on_keypress")!!
        popupEnabled.isChecked = settingsStore.isPopupOnKeypressEnabled()
        popupEnabled.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            settingsStore.setPopupOnKeypressEnabled(newValue as Boolean)
            true
        }
    }

    private fun setupThemePreference() {
        val theme: ListPreference = findPreference("theme")!!
        // When the device does not support the system theme,
        // remove the option from the selection:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Remove all "SYSTEM" entries and their values
            theme.entryValues = theme.entryValues.filter { it != "SYSTEM" }.toTypedArray()
            theme.entries = theme.entries.filter { it != getString(R.string.system_theme) }.toTypedArray()
        }
        // Selects the entry whose value equals the stored theme's string form.
        theme.setValueIndex(theme.findIndexOfValue(settingsStore.getTheme().toString()))
        theme.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            settingsStore.setTheme(newValue as String)
            true
        }
    }

    companion object {
        private const val requestCode = 0
    }
}
