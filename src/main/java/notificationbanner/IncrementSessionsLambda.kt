/*
 * Raises a builder's count of sessions since the banner last showed, stopping at five.
 */
package notificationbanner

import com.gardazo.fonts.NotificationBannerProtoEntity

object IncrementSessionsLambda : (NotificationBannerProtoEntity.NotificationBannerBuilder) -> Unit {
    override fun invoke(builder: NotificationBannerProtoEntity.NotificationBannerBuilder) {
        // The count stops at 5, so 4 becomes 5 and 5 stays 5.
        if (builder.sessionsSinceLastNotificationBannerShow < 5) ++builder.sessionsSinceLastNotificationBannerShow
    }
}
