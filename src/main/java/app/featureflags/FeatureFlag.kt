package app.featureflags

/**
 * The app's feature flags, with the title and description the debug screen shows for each.
 */
enum class FeatureFlag(
    val type: FeatureFlagType,
    val title: String,
    val description: String,
) {
    TEXT_ART(
        FeatureFlagType.FeatureFlag(key = "feature_flag_text_art", default = false),
        "Text art",
        "Shows the text art panel in the keyboard editor.",
    ),
}
