package app.keyboard

class KeyboardThemesConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        // Replaces keyboardThemesMonetizationConfiguration on the service; readers see the new value after this
        // returns.
        service.keyboardThemesMonetizationConfiguration = service.getKeyboardThemesMonetizationConfigurationUseCase.loadLocale()
    }
}
