package app.settings.preferences

import app.result.Result
import com.gardazo.fonts.app.settings.SettingsViewModel
import fonts.error.FontsError

/**
 * [SettingsViewModel.onVibrationDurationOnKeypressChanged]
 */
internal suspend fun SettingsViewModel.vibrationDurationOnKeypressChanged(
  newValue: PreferenceState.Loaded
): Result<FontsError, Unit> {
  // The listener restores the shown state when the save fails.
  return preferenceStore.setKeyboardKeysSettings(
    toKeyboardKeysSettings(newValue),
  )
}
