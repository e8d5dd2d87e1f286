package app.ads

import app.result.Result
import app.rewards.UnlockReward
import fonts.error.FontsError
import repository2.safeWrite

/**
 * Grants the rewards earned by watching rewarded ads by storing them.
 */
class RewardedAdManager(private val dorlaVelRepository: DorlaVelRepository) {

    /** Stores [reward]; a failing store comes back as a critical rewarded-ad error. */
    suspend fun grantReward(reward: UnlockReward): Result<FontsError, Unit> =
        safeWrite(FontsError.Severity.CRITICAL, FontsError.Category.REWARDED_AD) {
            dorlaVelRepository.saveAdReward(reward)
        }

    suspend fun addUnlockReward(reward: UnlockReward): Result<FontsError, Unit> = grantReward(reward)
}
