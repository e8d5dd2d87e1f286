/*
 * Closed set of ad failure kinds. Each is a data class with a default readable message that a
 * caller may replace. The abstract message lets code show the text without matching on the
 * subtype.
 */
package app.ads.rewards

sealed class AdError2 {
    abstract val message: String

    companion object
    data class AdNotReadyError(override val message: String = "Ad not ready"): AdError2()
    data class ContextNotReadyError(override val message: String = "Context not ready"): AdError2()
    data class DismissedBeforeRewardError(override val message: String = "Dismissed before reward"): AdError2()
    data class FailedToLoadError(override val message: String = "Failed to load"): AdError2()
    data class FailedToShowError(override val message: String = "Failed to show"): AdError2()
    data class AdShowingError(override val message: String = "Another ad is showing already"): AdError2()
    data class AgeLimitationError(override val message: String = "Ad request failed because user is too young or age is unknown."): AdError2()
}
