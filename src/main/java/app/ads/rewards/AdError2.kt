package app.ads.rewards

sealed class AdError2 {
    /**
     * Every case has a default message, so it can be built without arguments and still give text
     * to show or log.
     */
    abstract val message: String

    /**
     * An empty companion lets extensions be declared on AdError2.Companion.
     */
    companion object
    data class AdNotReady(override val message: String = "Ad not ready"): AdError2()
    data class ContextNotReady(override val message: String = "Context not ready"): AdError2()
    data class DismissedBeforeReward(override val message: String = "Dismissed before reward"): AdError2()
    data class FailedToLoad(override val message: String = "Failed to load"): AdError2()
    data class FailedToShow(override val message: String = "Failed to show"): AdError2()
    data class AdShowing(override val message: String = "Another ad is showing already"): AdError2()
    data class AgeLimitation(override val message: String = "Ad request failed because user is too young or age is unknown."): AdError2()
}
