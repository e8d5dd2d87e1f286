package app.settings.preferences

import com.gardazo.fonts.app.settings.SettingsViewModel

/**
 * [SettingsViewModel.onVibrationDurationOnKeypressChanged]
 */
internal suspend fun SettingsViewModel.vibrationDurationOnKeypressChanged(
  newValue: PreferenceState.Loaded
) {
  // The save result is not used, failures included.
  preferenceStore.setKeyboardKeysSettings(
    toKeyboardKeysSettings(newValue),
  )
}
