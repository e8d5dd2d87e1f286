package app.keyboard

class SelectedFontConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        // Replaces appSettings on the service; await this before reading it.
        service.appSettings = service.getSelectedFontConfigurationUseCase.invoke()
    }
}
