package repository

import app.editor.EditorPanel
import app.result.Result
import fonts.error.FontsError

/**
 * The new-feature banners already shown and the sessions since the banner was last dismissed.
 */
interface FeatureRepository {
    suspend fun getSessionCountSinceLastNotificationBannerDismiss(): Int

    suspend fun getShownNotificationBannerFeatures(): Result<FontsError, List<EditorPanel>>

    suspend fun updateShownNotificationBanners(editorPanel: EditorPanel): Result<FontsError, Boolean>
}
