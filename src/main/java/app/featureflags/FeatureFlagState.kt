package app.featureflags

/**
 * Whether a flag is on.
 */
data class FeatureFlagState(val enabled: Boolean)
