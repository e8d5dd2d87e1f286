package notificationbanner

import com.gardazo.fonts.NotificationBannerProtoEntity

object IncrementSessionsLambda : (NotificationBannerProtoEntity.Builder) -> Unit {
    override fun invoke(builder: NotificationBannerProtoEntity.Builder) {
        // The count stops at 5 and never grows past it.
        if (builder.sessionsSinceLastNotificationBannerShow < 5) ++builder.sessionsSinceLastNotificationBannerShow
    }
}
