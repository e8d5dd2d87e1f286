/*
 * Answers a panel's availability by delegating to the repository's updateShownNotificationBanners.
 * The repository's Result, including any FontsError, is returned unchanged.
 */
package ch

import app.editor.EditorPanel
import repository.FeatureRepository
import app.notification.feature.FeatureAvailabilityChecker
import app.result.Result
import fonts.error.FontsError

internal class FeatureAvailabilityCheckerImpl(
    private val repository: FeatureRepository,
) : FeatureAvailabilityChecker {
    override suspend fun checkAvailability(editorPanel: EditorPanel): Result<FontsError, Boolean> {
        return repository.updateShownNotificationBanners(editorPanel = editorPanel)
    }
}
