package app.keyboard

/**
 * Stores the use case's result in fontsConfigRepository, overwriting the previous value.
 */
suspend fun LegacyFontsInputMethodService.loadKeyboardThemesConfiguration() {
    this.fontsConfigRepository = getKeyboardThemesConfigurationUseCase.invoke()
}
