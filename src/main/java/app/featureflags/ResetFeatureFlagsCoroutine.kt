/*
 * Reloads the feature flag manager, navigates to the inactive destination, then publishes the
 * given state with isSaving cleared.
 */
package app.featureflags

import com.gardazo.fonts.featureflags.FeatureFlagsViewModel

internal suspend fun FeatureFlagsViewModel.resetFeatureFlags(currentState: FeatureFlagsState) {
  featureFlagsManager.reload()
  navigate(FlagsDestination.Inactive)
  updateState(currentState.copy(isSaving = false))
}
