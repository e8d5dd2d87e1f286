package app.featureflags

/**
 * One-off events of the feature flags screen.
 */
sealed class FeatureFlagsAction {
    object NavigateBack : FeatureFlagsAction()

    object RestartApp : FeatureFlagsAction()
}
