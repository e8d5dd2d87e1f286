/*
 * Declares the billing contract: connecting, watching premium status, querying and buying products
 * by id, following purchase results, restoring purchases and setting premium directly.
 */
package app.billing

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PurchaseManager {
    fun connect()
    fun disconnect()
    fun premiumState(): StateFlow<Boolean?>
    fun premiumFlow(): Flow<Boolean>

    fun productIds(): List<String>
    suspend fun queryProduct(productId: String): ProductDetails?
    suspend fun purchase(activity: Activity, productId: String): Boolean
    fun purchaseResults(): StateFlow<PurchaseResult>
    suspend fun restorePurchases(): RestoreResult

    fun setPremium(premium: Boolean?)
}
