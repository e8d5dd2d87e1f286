package app.billing

import android.app.Activity
import ks.d_2
import ks.k0_2
import ks.w0_2

/**
 * Billing contract covering connection, premium status, product lookup, purchasing and restoring.
 */
interface PurchaseManager {
    fun connect()
    fun disconnect()
    fun premiumState(): k0_2<Boolean>
    fun premiumFlow(): d_2<Boolean>

    fun productIds(): List<String>
    suspend fun queryProduct(productId: String): ProductDetails?
    suspend fun purchase(activity: Activity, productId: String): Boolean
    fun purchaseResults(): w0_2<PurchaseResult>
    suspend fun restorePurchases(): RestoreResult

    fun setPremium(premium: Boolean?)
}
