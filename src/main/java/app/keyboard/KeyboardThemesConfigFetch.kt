package app.keyboard

class KeyboardThemesConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        // Replaces fontsStyleRepository on the service; readers see the new value after this
        // returns.
        service.fontsStyleRepository = service.getKeyboardThemesMonetizationConfigurationUseCase.loadLocale()
    }
}
