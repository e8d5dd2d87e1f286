/*
 * Caches feature flag states in memory, backed by a key-value store that holds one boolean per
 * flag key. Reads come only from the cache. Init loads the stored value into the cache. Set and
 * reset change the store first and update the cache only on success, so a failed write leaves the
 * cached state as it was.
 */
package data.featureflags

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.ralvidex.data.SuspendingKeyValueStore
import app.result.Result
import app.result.getOrNull
import app.featureflags.FeatureFlagState
import app.featureflags.FeatureFlagType.FeatureFlag
import repository.LocalFeatureFlagsRepository

class LocalFeatureFlagsRepositoryImpl(private val fontsPreferencesDataStore: SuspendingKeyValueStore) :
    LocalFeatureFlagsRepository {

    /**
     * Empty until initFeatureFlag or a successful set or reset adds an entry for a flag.
     */
    private val featureFlags: MutableMap<FeatureFlag, FeatureFlagState> = mutableMapOf()

    override fun getFeatureFlag(featureFlagType: FeatureFlag): FeatureFlagState {
        return featureFlags.getOrDefault(
            featureFlagType,
            FeatureFlagState(featureFlagType.default)
        )
    }

    override suspend fun resetFeatureFlag(featureFlag: FeatureFlag) {
        val result = fontsPreferencesDataStore.remove(booleanPreferencesKey(featureFlag.key))
        // Removing the key brings back the default, so the cache is set to the default to match.
        if (result is Result.Success) {
            featureFlags[featureFlag] = FeatureFlagState(featureFlag.default)
        }
    }

    override suspend fun initFeatureFlag(featureFlag: FeatureFlag) {
        val currentStatus = fontsPreferencesDataStore.get(booleanPreferencesKey(featureFlag.key)).getOrNull()
        // When the read yields null, the flag's default is cached instead.
        val currentState = currentStatus ?: featureFlag.default
        featureFlags[featureFlag] = FeatureFlagState(currentState)
    }

    override suspend fun setFeatureFlag(featureFlag: FeatureFlag, featureFlagState: FeatureFlagState) {
        val result = fontsPreferencesDataStore.put(booleanPreferencesKey(featureFlag.key), featureFlagState.enabled)
        if (result is Result.Success) {
            featureFlags[featureFlag] = featureFlagState
        }
    }

}
