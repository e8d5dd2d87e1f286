package app.eldaria

import app.display.ButtonStyle
import com.gardazo.fonts.app.startup.entities.OnboardingDestination

/**
 * Sealed, so a when over events must cover every case.
 */
sealed class PaywallEvent {
    /**
     * A null destination is allowed when dismissing.
     */
    data class DismissPaywall(val nextDestination: OnboardingDestination?) : PaywallEvent()
    object PaywallRetry : PaywallEvent()
    object PaywallRestore : PaywallEvent()
    object PaywallClosed : PaywallEvent()
    /** Buys the selected offer; the screen answers with the activity the purchase needs. */
    object PaywallPurchase : PaywallEvent()
    object ShowPurchaseError : PaywallEvent()
    object ShowRestoreError : PaywallEvent()
    object PaywallDismissed : PaywallEvent()
    data class SetupPaywallDismissButtonType(val paywallDismissButtonType: ButtonStyle) : PaywallEvent()
    data class OpenUrl(val url: String) : PaywallEvent()

    // The trigger point is always null, so all instances are equal.
    class NavigateToRewardedAds : PaywallEvent() {
        /**
         * Equality is by type, so instances are interchangeable as events.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is NavigateToRewardedAds

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NavigateToRewardedAds(triggerPoint=null)"
    }
}
