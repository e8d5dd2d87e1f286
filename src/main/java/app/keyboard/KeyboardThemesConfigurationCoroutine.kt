package app.keyboard

/**
 * Stores the use case's result in keyboardThemesConfiguration, overwriting the previous value.
 */
suspend fun LegacyFontsInputMethodService.loadKeyboardThemesConfiguration() {
    this.keyboardThemesConfiguration = getKeyboardThemesConfigurationUseCase.invoke()
}
