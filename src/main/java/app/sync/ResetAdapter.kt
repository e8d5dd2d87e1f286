/*
 * Applies IncrementSessionsLambda as an update to the repository's banner storage. The repository
 * must be the notification banner implementation, or the cast throws.
 */
package app.sync

import app.callbacks.ResultSuspendAction
import app.datastore.update
import notificationbanner.IncrementSessionsLambda
import notificationbanner.NotificationBannerRepositoryImpl
import repository.FeatureRepository

class ResetAdapter(
    private val repository: FeatureRepository,
): ResultSuspendAction {
    override suspend fun invoke() {
        (repository as NotificationBannerRepositoryImpl).notificationBannerStorage.update(IncrementSessionsLambda)
    }
}
