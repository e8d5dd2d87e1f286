/*
 * Holds feature flag states as current layouts and defaults, with suspend calls to set one layout,
 * save and reload.
 */
package app.layout.repo

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagState

interface LayoutStore {
    val layouts: Map<FeatureFlag, FeatureFlagState>
    val defaults: Map<FeatureFlag, FeatureFlagState>
    suspend fun putLayout(
        key: FeatureFlag,
        state: FeatureFlagState,
    )
    suspend fun save()
    suspend fun reload()
}
