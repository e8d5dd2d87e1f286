package subscription

/**
 * One-off actions of the subscription info screen.
 */
sealed class SubscriptionInfoAction {
    /** Leaves the screen for the test keyboard; sent by the button and by back. */
    object ManageSubscriptions : SubscriptionInfoAction()
}
