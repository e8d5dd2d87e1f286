package app.keyboard

class NotificationBannerConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        // Replaces the service's banner setting with the use case's result on every fetch.
        service.notificationBannerSetting = service.ensureNotificationBannerConfiguration().getConfiguration()
    }
}
