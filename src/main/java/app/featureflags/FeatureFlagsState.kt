package app.featureflags

import flags.FeatureFlag
import flags.FeatureFlagState

/**
 * Only modifiableFeatureFlags are written on save; isSaving defaults to false.
 */
data class FeatureFlagsState(
  val modifiableFeatureFlags: Map<FeatureFlag, FeatureFlagState>,
  val unmodifiableFeatureFlags: Map<FeatureFlag, FeatureFlagState>,
  val isSaving: Boolean = false
)
