package app.keyboard

class SelectedFontConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        // Replaces selectedFontConfiguration on the service; await this before reading it.
        service.selectedFontConfiguration = service.getSelectedFontConfigurationUseCase.invoke()
    }
}
