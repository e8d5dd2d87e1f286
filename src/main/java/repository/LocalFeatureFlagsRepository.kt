/*
 * Declares reading, resetting, initializing and setting the locally stored state of each feature
 * flag; only the read is synchronous, while the three writes suspend.
 */
package repository

import app.featureflags.FeatureFlagState
import app.featureflags.FeatureFlagType.FeatureFlag

/**
 * Locally stored states of the feature flags.
 */
interface LocalFeatureFlagsRepository {
    fun getFeatureFlag(featureFlagType: FeatureFlag): FeatureFlagState

    suspend fun resetFeatureFlag(featureFlag: FeatureFlag)

    suspend fun initFeatureFlag(featureFlag: FeatureFlag)

    suspend fun setFeatureFlag(featureFlag: FeatureFlag, featureFlagState: FeatureFlagState)
}
