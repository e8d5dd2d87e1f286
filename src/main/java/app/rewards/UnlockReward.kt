/*
 * Models a timed unlock reward, either for all fonts or for one named font. Both variants report
 * their collectionDate as createdDate and take an explicit duration.
 */
package app.rewards

import java.time.Duration
import java.util.Date

sealed class UnlockReward {
    open val createdDate = Date()
    /**
     * The default of 4 * 60 minutes, four hours, applies only where a subclass keeps it; both
     * variants here override it.
     */
    open val rewardDuration: Duration = Duration.ofMinutes(4 * 60)

    data class AllFontsReward(
        val collectionDate: Date,
        override val rewardDuration: Duration,
    ) : UnlockReward() {
        override val createdDate: Date
            get() = collectionDate
    }

    data class SingleFontReward(
        val collectionDate: Date,
        override val rewardDuration: Duration,
        val fontName: String,
    ) : UnlockReward() {
        override val createdDate: Date
            get() = collectionDate
    }
}
