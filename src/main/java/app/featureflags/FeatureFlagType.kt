package app.featureflags

/**
 * How a flag gets its value: [Fixed] flags are always off, [FeatureFlag] ones are stored locally
 * under [FeatureFlag.key] and start at [FeatureFlag.default].
 */
sealed class FeatureFlagType {
    object Fixed : FeatureFlagType()

    data class FeatureFlag(val key: String, val default: Boolean) : FeatureFlagType()
}
