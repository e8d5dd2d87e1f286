package notifications

import com.gardazo.fonts.domain.keyboard.notificationBanner.entities.NotificationBanner

/** The banner's id as analytics reports it: the panel of a new feature, in lower case. */
val NotificationBanner.stringValue: String
    get() = when (this) {
        is NotificationBanner.NewFeature -> content.name.lowercase()
    }
