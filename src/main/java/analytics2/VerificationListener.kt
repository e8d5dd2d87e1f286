package analytics2

/**
 * Told when the server has verified a new purchase of an active subscription.
 */
interface VerificationListener {
    fun onPurchaseVerified()
}
