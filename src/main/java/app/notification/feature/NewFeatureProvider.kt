/*
 * Supplies the new-feature notification banner, or null when there is none.
 */
package app.notification.feature

import com.gardazo.fonts.domain.keyboard.notificationBanner.entities.NotificationBanner

interface NewFeatureProvider {
    suspend fun fetchNewFeature(): NotificationBanner.NewFeature?
}
