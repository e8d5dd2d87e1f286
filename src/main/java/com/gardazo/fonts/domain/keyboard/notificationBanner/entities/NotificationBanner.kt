/*
 * Sealed banner type with one case: a new-feature banner carrying an EditorPanel.
 */
package com.gardazo.fonts.domain.keyboard.notificationBanner.entities

import androidx.annotation.Keep
import app.editor.EditorPanel

@Keep
sealed class NotificationBanner {

    @Keep
    data class NewFeature(val content: EditorPanel) : NotificationBanner()
}
