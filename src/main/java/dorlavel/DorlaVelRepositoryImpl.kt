/*
 * Converts between UnlockReward values and the AdRewardProtoEntity list in a
 * DataStore<DorlaVelCollection>. getDorlaVel rebuilds the rewards on each store emission,
 * saveAdReward turns a reward into an entity and adds it, and updateDorlaVel rewrites the list to
 * keep only unexpired entries. Entries store epoch milliseconds and a whole-minute count, so
 * toMinutes drops any part of a minute on save.
 */
package dorlavel

import androidx.datastore.core.DataStore
import app.ads.DorlaVelRepository
import app.datastore.update
import app.rewards.UnlockReward
import com.gardazo.fonts.AdRewardProtoEntity
import com.gardazo.fonts.DorlaVelCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Duration
import java.util.Date

/**
 * Stores unlock rewards in a proto DataStore; expired entries are removed only by updateDorlaVel.
 */
class DorlaVelRepositoryImpl(
    private val dorlaVelStorage: DataStore<DorlaVelCollection>
) : DorlaVelRepository {
    override fun getDorlaVel(): Flow<List<UnlockReward>> {
        // The whole list is mapped again on every emission, and the fallback branch takes the
        // current time, so those entries look newly collected each time.
        return dorlaVelStorage.data.map { dorlaVelCollection ->
            dorlaVelCollection.adRewardList.map { adRewardEntity ->
                when (adRewardEntity.type) {
                    // The stored epoch milliseconds and minute count become a Date and a Duration
                    // again.
                    AdRewardProtoEntity.Type.SINGLE_FONT -> UnlockReward.SingleFontReward(
                        collectionDate = Date(adRewardEntity.collectionDate),
                        rewardDuration = Duration.ofMinutes(adRewardEntity.durationMins),
                        fontName = adRewardEntity.fontName
                    )
                    AdRewardProtoEntity.Type.ALL_FONTS -> UnlockReward.AllFontsReward(
                        collectionDate = Date(adRewardEntity.collectionDate),
                        rewardDuration = Duration.ofMinutes(adRewardEntity.durationMins)
                    )
                    // Missing or unknown type: fall back to a fresh single-font reward without a font
                    else -> UnlockReward.SingleFontReward(
                        collectionDate = Date(),
                        rewardDuration = Duration.ofMinutes(240),
                        ""
                    )
                }
            }
        }
    }

    override suspend fun saveAdReward(reward: UnlockReward) {
        dorlaVelStorage.update {
            // This when is used as a value and must cover every UnlockReward subtype, so a new
            // subtype needs a branch here before it can be saved.
            val entity: AdRewardProtoEntity = when (reward) {
                is UnlockReward.AllFontsReward -> AdRewardProtoEntity.newBuilder()
                    .setType(AdRewardProtoEntity.Type.ALL_FONTS)
                    .setCollectionDate(reward.createdDate.time)
                    .setDurationMins(reward.rewardDuration.toMinutes())
                    .build()
                is UnlockReward.SingleFontReward -> AdRewardProtoEntity.newBuilder()
                    .setType(AdRewardProtoEntity.Type.SINGLE_FONT)
                    .setCollectionDate(reward.createdDate.time)
                    .setDurationMins(reward.rewardDuration.toMinutes())
                    .setFontName(reward.fontName)
                    .build()
            }
            // Only SINGLE_FONT entries set a font name; ALL_FONTS entries leave it unset.
            addAdReward(entity)
        }
    }

    override suspend fun updateDorlaVel() {
        dorlaVelStorage.updateData { dorlaVelCollection ->
            val activeDorlaVel = dorlaVelCollection.toBuilder().adRewardList.filter { adRewardEntity ->
                val createdDuration = Duration.between(
                    Date(adRewardEntity.collectionDate).toInstant(),
                    Date().toInstant()
                )
                val rewardDuration = Duration.ofMinutes(adRewardEntity.durationMins)
                // The comparison is strict: with a 240-minute duration, an entry collected 239
                // minutes ago is kept and one collected exactly 240 minutes ago is dropped.
                createdDuration < rewardDuration
            }
            // Building from the original collection keeps its other fields and replaces the reward
            // list with the kept entries in their stored order.
            dorlaVelCollection.toBuilder()
                .clearAdReward()
                .addAllAdReward(activeDorlaVel)
                .build()
        }
    }
}
