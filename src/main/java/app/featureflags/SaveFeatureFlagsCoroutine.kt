/*
 * Writes each modifiable flag's state through putLayout, then navigates to the inactive
 * destination and publishes the given state with isSaving cleared.
 */
package app.featureflags

import com.gardazo.fonts.featureflags.FeatureFlagsViewModel

internal suspend fun FeatureFlagsViewModel.saveFeatureFlags(currentState: FeatureFlagsState) {
  currentState.modifiableFeatureFlags.forEach { (flag, state) ->
    featureFlagsManager.putLayout(flag, state)
  }

  navigate(FlagsDestination.Inactive)
  updateState(currentState.copy(isSaving = false))
}
