package app.keyboard

class NotificationBannerConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        // Replaces the service's banner setting with the loadTerms result on every fetch.
        service.notificationBannerSetting = service.ensureNotificationBannerConfiguration().loadTerms()
    }
}
