package app.settings.preferences

import com.gardazo.fonts.app.settings.SettingsViewModel

/**
 * [SettingsViewModel.onVibrationEnabledChanged]
 */
internal suspend fun SettingsViewModel.vibrationEnabledChanged(
  newValue: PreferenceState.Loaded,
) {
  // The save result is not used, failures included.
  preferenceStore.setKeyboardKeysSettings(
    toKeyboardKeysSettings(newValue),
  )
}
