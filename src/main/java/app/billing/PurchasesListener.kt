/*
 * Completes the coroutine started by BillingWrapperImpl.isSubscriptionSupported with the user's
 * current subscription purchases. On an OK code, each Play Billing Purchase is mapped in order to
 * a Purchases.Purchase, and only its first sku is kept as productId. Any other code logs the debug
 * message and resumes with an empty list, so a failed query looks the same as owning nothing.
 */
package app.billing

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.dormevan.oracle.api.OracleService.Purchases

import kotlin.coroutines.Continuation

import kotlin.coroutines.resume

class PurchasesListener(
    private val continuation: Continuation<List<Purchases.Purchase>>,
    private val wrapper: BillingWrapperImpl
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val newPurchases = purchases.map { with(wrapper) {
                    Purchases.Purchase(
                        orderId = it.orderId,
                        packageName = it.packageName,
                        productId = it.skus.first(),
                        purchaseTime = it.purchaseTime,
                        purchaseToken = it.purchaseToken
                    )
                } }
            continuation.resume(newPurchases)
        } else {
            Log.d("BillingClientWrapper", billingResult.debugMessage)
            continuation.resume(listOf())
        }
    }
}
