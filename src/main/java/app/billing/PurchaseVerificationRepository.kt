/*
 * Declares checking, recording success or failure of, and clearing purchase verification.
 */
package app.billing

interface PurchaseVerificationRepository {
    suspend fun hasPendingPurchaseVerification(): Boolean
    suspend fun purchaseVerificationSucceeded()
    suspend fun purchaseVerificationFailed()
    fun clearPurchaseVerification()
}
