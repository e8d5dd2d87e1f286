package app.notification.feature

import app.editor.EditorPanel
import app.result.Result
import fonts.error.FontsError

/**
 * Tells whether the new-feature banner of an editor panel is still to be shown.
 */
interface FeatureAvailabilityChecker {
    suspend fun checkAvailability(editorPanel: EditorPanel): Result<FontsError, Boolean>
}
