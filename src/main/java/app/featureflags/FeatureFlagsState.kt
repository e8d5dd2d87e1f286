package app.featureflags

/**
 * Only modifiableFeatureFlags are written on save; isSaving defaults to false; changed
 * tells of edits not yet saved.
 */
data class FeatureFlagsState(
  val modifiableFeatureFlags: Map<FeatureFlag, FeatureFlagState>,
  val unmodifiableFeatureFlags: Map<FeatureFlag, FeatureFlagState>,
  val isSaving: Boolean = false,
  val changed: Boolean = false
)
