/*
 * Applies ResetSessionsLambda as an update to the repository's banner storage. The repository must
 * be the notification banner implementation, or the cast throws.
 */
package app.sync

import app.callbacks.ResultSuspendFunction
import app.datastore.update
import notificationbanner.NotificationBannerRepositoryImpl
import notificationbanner.ResetSessionsLambda
import repository.FeatureRepository

class RefreshAdapter(
    private val repository: FeatureRepository,
): ResultSuspendFunction {
    override suspend fun invoke() {
        (repository as NotificationBannerRepositoryImpl).notificationBannerStorage.update(ResetSessionsLambda)
    }
}
