package app.billing

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.dormevan.oracle.api.OracleService.Purchases

/**
 * Suspending wrapper around the Play Billing client. In BillingWrapperImpl, initialize must run
 * before any other call, because every call reads the client it stores there. Both purchase
 * queries cover subscriptions only. queryPurchases maps the purchase history, and
 * isSubscriptionSupported returns the purchases currently owned. Both resolve to an empty list on
 * a failed response. The purchase flows return false when the sku details are not found or the
 * launch fails.
 */
interface BillingWrapper {
    /**
     * Returns true/false if the billing client is/isn't connected
     */
    val isConnected: Boolean

    /**
     * Initialize the Billing Client
     * @param purchasesUpdatedListener: the purchase updated listener
     * @param acknowledgeListener: the acknowlegde purchase listener
     * @param billingClient: optional billing client; a new one is built when null
     */
    fun initialize(
        purchasesUpdatedListener: PurchasesUpdatedListener,
        acknowledgeListener: AcknowledgePurchaseResponseListener,
        billingClient: BillingClient? = null
    )

    /**
     * Connect the Billing Client
     */
    suspend fun connectClient(): Boolean

    /**
     * Query the subscription purchase history from Play Billing
     */
    suspend fun queryPurchases(): List<Purchases.Purchase>

    /**
     * Query the specific sku to get the sku details
     * @param sku: the sku to query
     */
    suspend fun querySkuDetails(sku: String): SkuDetails?

    /**
     * Starts the corresponding purchase flow determined by [sku]
     * @param sku: the sku to query
     */
    suspend fun startPurchaseFlow(sku: String, activity: Activity): Boolean

    /**
     * Starts the upgrade/downgrade flow for a subscription purchase based on [sku]
     * @param sku: the new sku that user is upgraded to
     * @param oldSku: the purchase token of the previous subscription that will be upgraded/downgraded from
     * @param replacementMode: the proration mode for this upgrade/downgrade
     */
    suspend fun startUpgradePurchaseFlow(
        sku: String, activity: Activity, oldSku: String, replacementMode: Int
    ): Boolean

    /**
     * Query the subscription purchases currently owned by the user
     */
    suspend fun isSubscriptionSupported(): List<Purchases.Purchase>

    /**
     * Acknowledge the purchase made by the user
     * @param purchaseToken: the params holding the token of the purchase we want to acknolwedge
     * @param listener: the acknowledge purchase listener
     */
    fun acknowledgePurchase(purchaseToken: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)
}
