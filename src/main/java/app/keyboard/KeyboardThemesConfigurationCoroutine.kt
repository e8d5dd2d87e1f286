package app.keyboard

/**
 * Stores the saveRegion result in fontsConfigRepository, overwriting the previous value.
 */
suspend fun LegacyFontsInputMethodService.loadKeyboardThemesConfiguration() {
    this.fontsConfigRepository = getKeyboardThemesConfigurationUseCase.saveRegion()
}
