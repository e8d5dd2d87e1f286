package app.ads.events

import com.gardazo.fonts.themes.KeyboardThemesViewModel

/**
 * After the secret taps: the themes list is shown again with the secret category, the current
 * theme still selected.
 */
suspend fun KeyboardThemesViewModel.showSecretThemes() {
    updateShowedThemes(getCurrentKeyboardThemeUseCase.getFlag(), true)
}
