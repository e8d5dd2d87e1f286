/*
 * Keeps notification-banner state in a DataStore of NotificationBannerProtoEntity: a session
 * counter and the features whose banner has been shown. Stored ShownFeature values map to
 * EditorPanel values and back, and anything other than text art or clipboard maps to themes. The
 * list read and the write run through safeRead and safeWrite, which return a Result.
 */
package notificationbanner

import androidx.datastore.core.DataStore
import app.datastore.read
import app.editor.EditorPanel
import repository.FeatureRepository
import features.ShownFeature
import app.result.Result
import com.gardazo.fonts.NotificationBannerProtoEntity
import fonts.error.FontsError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import repository2.safeRead
import repository2.safeWrite

class NotificationBannerRepositoryImpl(
    val notificationBannerStorage: @JvmSuppressWildcards DataStore<NotificationBannerProtoEntity>,
) : FeatureRepository {

    override suspend fun getSessionCountSinceLastNotificationBannerDismiss(): Int {
        val dataStore = notificationBannerStorage.read(NotificationBannerProtoEntity.getDefaultInstance())
        if (dataStore.hasSessionsSinceLastNotificationBannerShow()) {
            return dataStore.sessionsSinceLastNotificationBannerShow
        }
        // An unset counter reads as 5, the same cap IncrementSessionsLambda stops at.
        return 5
    }

    override suspend fun getShownNotificationBannerFeatures(): Result<FontsError, List<EditorPanel>> {
        val result = safeRead(FontsError.Severity.WARNING, FontsError.Category.NOTIFICATION_BANNER) {
            // first() takes one snapshot of the data flow rather than keeping a subscription.
            notificationBannerStorage.data.map { entity ->
                entity.shownFeaturesList.map {
                    when (it) {
                        ShownFeature.TEXT_ART -> EditorPanel.TEXT_ART
                        ShownFeature.CLIPBOARD -> EditorPanel.CLIPBOARD
                        else -> EditorPanel.THEMES
                    }
                }
            }.first()
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value)
        }
    }

    override suspend fun updateShownNotificationBanners(feature: EditorPanel): Result<FontsError, Boolean> {
        // This is set inside the updateData transform, so it records whether this call appended
        // the feature.
        var hasFeatureBeenAdded = false
        val result = safeWrite(FontsError.Severity.CRITICAL, FontsError.Category.NOTIFICATION_BANNER) {
            notificationBannerStorage.updateData {
                val mappedFeature =
                    when (feature) {
                        EditorPanel.TEXT_ART -> ShownFeature.TEXT_ART
                        EditorPanel.CLIPBOARD -> ShownFeature.CLIPBOARD
                        else -> ShownFeature.THEMES
                    }
                // Duplicates are skipped and the entity comes back unchanged, so adding CLIPBOARD
                // twice gives true, then false.
                if (!it.shownFeaturesList.contains(mappedFeature)) {
                    hasFeatureBeenAdded = true
                    it.toBuilder().addShownFeatures(mappedFeature).build()
                } else it
            }
        }
        // On success the value tells whether a new feature was stored, not just that the write
        // finished.
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(hasFeatureBeenAdded)
        }
    }
}
