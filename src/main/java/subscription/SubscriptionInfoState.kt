package subscription

/**
 * State of the subscription info screen. The screen is static, so the view model never sets one.
 */
object SubscriptionInfoState
