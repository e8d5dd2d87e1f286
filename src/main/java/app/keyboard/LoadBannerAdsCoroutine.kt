package app.keyboard

/**
 * Coroutine para cargar la configuración de anuncios del banner.
 */
class LoadBannerAdsCoroutine(private val service: LegacyFontsInputMethodService) {
    suspend fun run() {
        // Overwrites the service's configuration with whatever the use case returns.
        service.loadedBannerAdsConfiguration = service.getBannerAdsConfigurationUseCase.invoke()
    }
}
