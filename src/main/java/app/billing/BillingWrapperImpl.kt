/*
 * Adapts the asynchronous Play Billing client to coroutines for subscription purchases. initialize
 * must run first, because every other method reads the lateinit client. connectClient then opens
 * the connection and keeps a flag once the connection succeeds. Each query suspends with
 * suspendCoroutine and hands its continuation to a listener class, which resumes it with mapped
 * results or with null or an empty list. The two flow methods first fetch SkuDetails through
 * querySkuDetails and report only whether the flow launched. Purchase outcomes arrive later at the
 * purchases listener the client was built with.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.dormevan.oracle.api.OracleService.Purchases
import java.io.File
import store.StoreBillingClient

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

import kotlin.coroutines.resume

class BillingWrapperImpl(
    private val context: Context
) : BillingWrapper {

    /**
     * Set to true only by a successful setup callback and to false by a disconnect, so
     * connectClient can skip reconnecting while it holds true.
     */
    private var connected = false
    /**
     * Unset until initialize runs, so any call that reaches the client before then fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    private lateinit var acknowledgeListener: AcknowledgePurchaseResponseListener
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener

    override val isConnected: Boolean
        get() = connected

    override fun initialize(
        purchasesUpdatedListener: PurchasesUpdatedListener,
        acknowledgeListener: AcknowledgePurchaseResponseListener,
        billingClient: BillingClient?
    ) {
        this.purchasesUpdatedListener = purchasesUpdatedListener
        this.acknowledgeListener = acknowledgeListener
        // A supplied client is used as given, so it keeps the purchases listener it was built
        // with; only a newly built client gets purchasesUpdatedListener. The system property
        // billing.store points the app at a stand-in store's data instead of the store.
        this.billingClient = billingClient
            ?: System.getProperty("billing.store")?.let { StoreBillingClient(File(it), purchasesUpdatedListener) }
            ?: BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
    }

    override suspend fun querySkuDetails(sku: String): SkuDetails? =
        suspendCoroutine { continuation ->
            val skuList = listOf(sku)
            val params = SkuDetailsParams.newBuilder().apply {
                setSkusList(skuList)
                setType(BillingClient.SkuType.SUBS)
            }
            // The listener resumes with the details whose sku matches the requested one, or with
            // null when the query fails or nothing matches.
            billingClient.querySkuDetailsAsync(params.build(), SkuDetailsListener(sku, continuation))
        }

    override suspend fun startPurchaseFlow(sku: String, activity: Activity): Boolean {
        // An unknown product or a failed details query ends here with false, before any flow is
        // launched.
        val skuDetails: SkuDetails = querySkuDetails(sku) ?: return false

        val flowParams = BillingFlowParams.newBuilder()
            .apply {
                setSkuDetails(skuDetails)
            }
            .build()

        // OK only means the purchase screen opened. The purchase result itself is delivered later
        // to the client's PurchasesUpdatedListener.
        val responseCode = getBillingClient().launchBillingFlow(activity, flowParams)
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d("BillingClientWrapper", responseCode.debugMessage)
            return false
        }
        return true
    }

    override suspend fun startUpgradePurchaseFlow(
        sku: String, activity: Activity, oldSku: String, replacementMode: Int
    ): Boolean {
        val skuDetails: SkuDetails = querySkuDetails(sku) ?: return false

        val flowParams = BillingFlowParams.newBuilder()
            .apply {
                setSkuDetails(skuDetails)
                // oldSku carries the previous purchase's token, not a product id, and
                // replacementMode is passed straight through as the proration mode.
                setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldSkuPurchaseToken(oldSku)
                        .setReplaceSkusProrationMode(replacementMode)
                        .build()
                )
            }
            .build()

        val responseCode = getBillingClient().launchBillingFlow(activity, flowParams)
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d("BillingClientWrapper", responseCode.debugMessage)
            return false
        }

        return true
    }

    /**
     * Returns the subscription purchase history. A failed query yields an empty list, which looks
     * the same as having no history.
     */
    override suspend fun queryPurchases(): List<Purchases.Purchase> =
        suspendCoroutine { continuation ->
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, PurchaseHistoryListener(continuation))
        }

    /**
     * Returns the subscriptions the user owns now, as mapped by PurchasesListener, or an empty
     * list when the query fails.
     */
    override suspend fun isSubscriptionSupported(): List<Purchases.Purchase> =
        suspendCoroutine { continuation ->
            billingClient.queryPurchasesAsync(
                BillingClient.SkuType.SUBS,
                PurchasesListener(continuation, this)
            )
        }

    override suspend fun connectClient(): Boolean = suspendCoroutine { continuation ->
        if (connected) {
            continuation.resume(true)
            return@suspendCoroutine
        }

        billingClient.startConnection(object : BillingClientStateListener {
            // This only clears the flag, so the next connectClient call starts a new connection.
            override fun onBillingServiceDisconnected() {
                Log.d("BillingClientWrapper", "Billing client disconnected!")
                connected = false
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup marks the client as connected. Any other code resumes with
                // false and leaves the flag unchanged.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("BillingClientWrapper", "Billing client connected!")
                    connected = true
                    continuation.resume(true)
                } else {
                    continuation.resume(false)
                }
            }
        })
    }

    /**
     * Forwards to the client with the listener passed in here, not the one stored by initialize.
     */
    override fun acknowledgePurchase(purchaseToken: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        billingClient.acknowledgePurchase(purchaseToken, listener)
    }

    /**
     * Returns the same client that initialize set, and both purchase flows launch through it.
     */
    fun getBillingClient(): BillingClient {
        return billingClient
    }

    /**
     * Turns a details response into the one SkuDetails entry for the sku that was asked for.
     */
    class SkuDetailsListener(
        private val sku: String,
        private val continuation: Continuation<SkuDetails?>
    ) : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(
            billingResult: BillingResult,
            list: List<SkuDetails>?
        ) {
            // Example: asking for "a" and receiving [b] leaves foundSku false, so the continuation
            // resumes with null.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                var foundSku = false
                list.forEach { skuDetails ->
                    if (skuDetails.sku == sku) {
                        foundSku = true
                        continuation.resume(skuDetails)
                    }
                }
                if (!foundSku) {
                    continuation.resume(null)
                }
            } else {
                Log.d("BillingClientWrapper", billingResult.debugMessage)
                continuation.resume(null)
            }
        }
    }

    /**
     * Maps subscription history records to Purchases.Purchase for queryPurchases.
     */
    class PurchaseHistoryListener(
        private val continuation: Continuation<List<Purchases.Purchase>>
    ) : PurchaseHistoryResponseListener {
        override fun onPurchaseHistoryResponse(
            billingResult: BillingResult,
            list: List<PurchaseHistoryRecord>?
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                val purchases = mutableListOf<Purchases.Purchase>()
                // orderId and packageName are read from each record's raw JSON, and optString
                // gives an empty string when a field is absent. Only the first sku becomes
                // productId.
                list.forEach { purchase ->
                    purchases.add(
                        Purchases.Purchase(
                            orderId = JSONObject(purchase.originalJson).optString("orderId"),
                            packageName = JSONObject(purchase.originalJson).optString("packageName"),
                            productId = purchase.skus.first(),
                            purchaseTime = purchase.purchaseTime,
                            purchaseToken = purchase.purchaseToken
                        )
                    )
                }
                continuation.resume(purchases)
            } else {
                // A non-OK code or a null list resumes with an empty list and logs nothing, unlike
                // the other two listeners.
                continuation.resume(listOf())
            }
        }
    }
}
