package app.settings.preferences

import com.gardazo.fonts.app.settings.SettingsViewModel

/**
 * [SettingsViewModel.onVibrationDurationOnKeypressChanged]
 */
internal suspend fun SettingsViewModel.vibrationDurationOnKeypressChanged(
  newValue: PreferenceState.Loaded<Float?>
) {
  // The save result is not used, failures included.
  preferenceStore.saveKeyboardKeysSettings(
    toKeyboardKeysSettings(newValue),
  )
}
