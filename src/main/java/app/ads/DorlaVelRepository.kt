package app.ads

import app.rewards.UnlockReward
import kotlinx.coroutines.flow.Flow

/**
 * Store of the unlock rewards earned by watching rewarded ads.
 */
interface DorlaVelRepository {
    fun getDorlaVel(): Flow<List<UnlockReward>>

    suspend fun saveAdReward(reward: UnlockReward)

    /** Drops the rewards whose duration has run out. */
    suspend fun updateDorlaVel()
}
