/*
 * Returns the session count since the last banner dismissal as an int action; the repository must
 * be the notification banner implementation, or the cast throws.
 */
package app.sync

import app.callbacks.IntSuspendAction
import notificationbanner.NotificationBannerRepositoryImpl
import repository.FeatureRepository

class CountSourceAdapter(
    private val repository: FeatureRepository,
): IntSuspendAction {
    override suspend fun invoke(): Int {
        return (repository as NotificationBannerRepositoryImpl).getSessionCountSinceLastNotificationBannerDismiss()
    }
}
