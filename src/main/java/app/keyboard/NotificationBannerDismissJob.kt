/*
 * Passes the banner panel to the service's save-banner checker, cast to its concrete type, and
 * then resets the session count.
 */
package app.keyboard

import app.editor.EditorPanel
import ch.FeatureAvailabilityCheckerImpl

class NotificationBannerDismissJob(
    private val service: LegacyFontsInputMethodService,
    private val notificationBanner: EditorPanel
) {
    suspend fun invokeSuspend() {
        var saveBannerUseCase: FeatureAvailabilityCheckerImpl =
            service.saveNotificationBannerUseCase as FeatureAvailabilityCheckerImpl
        saveBannerUseCase.checkAvailability(notificationBanner)
        service.resetSessionCountUseCase.invoke()
    }
}
