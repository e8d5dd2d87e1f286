/*
 * Maps a feature flag to the state resolved for it.
 */
package app.layout.repo

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagState

interface LayoutResolver {
    fun resolve(flag: FeatureFlag): FeatureFlagState
}
