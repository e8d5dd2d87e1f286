/*
 * Sets a builder's count of sessions since the banner last showed back to zero.
 */
package notificationbanner

import com.gardazo.fonts.NotificationBannerProtoEntity

object ResetSessionsLambda : (NotificationBannerProtoEntity.NotificationBannerBuilder) -> Unit {
    override fun invoke(builder: NotificationBannerProtoEntity.NotificationBannerBuilder) {
        builder.sessionsSinceLastNotificationBannerShow = 0
    }
}
