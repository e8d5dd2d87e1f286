/*
 * Sells, upgrades, restores and verifies subscriptions by linking the platform billing client to a
 * backend verification service. connect() must run first: it registers this object as the
 * purchase-update and acknowledge listener, then connects in the background and re-runs any
 * verification the purchase store still holds as pending. A finished purchase arrives in
 * onPurchasesUpdated and is handed to handlePurchase, which acknowledges it and passes a receipt
 * to verifyPurchases. verifyPurchases sends the whole purchase history to the backend, with
 * retries, and publishes the outcome through purchaseState. Each billing operation first goes
 * through connectBilling, which serialises connection attempts with a mutex.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import analytics.AnalyticsParams
import analytics2.VerificationListener
import app.flow.AppDispatchers
import extensions.toErrorDescription
import extensions.toErrorType as toErrorCategory
import app.oracle.OracleClient
import app.themes.BrowserUtils
import app.themes.RetryUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dormevan.base.networking.NetworkError
import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService
import events.log
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.DebugLogger
import logging.LogEvent.Level as LogLevel
import tagging.withTags
import ramen.RamenHolder
import result.Result

/**
 * The object is its own PurchasesUpdatedListener and AcknowledgePurchaseResponseListener, so the
 * billing wrapper calls back into onPurchasesUpdated and onAcknowledgePurchaseResponse once
 * connect() has registered it.
 */
class MonopolyImpl(
    private val context: Context,
    private val oracleService: OracleClient,
    private val verificationListener: VerificationListener?,
    private val billing: BillingWrapper,
    private val environment: AppDispatchers,
    private val purchaseStore: PurchaseVerificationRepository,
    crashlyticsLogger: DebugLogger,
) : RamenHolder, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Every log entry from this class goes through this tagged logger, not the raw one passed in.
     */
    private val logger: DebugLogger = crashlyticsLogger.withTags("monopoly")

    /**
     * All background work (connecting, handling each purchase) runs on this IO-dispatcher scope;
     * nothing in this class cancels it.
     */
    private val scope: CoroutineScope = CoroutineScope((environment.io()))
    /**
     * Several coroutines can reach connectBilling at the same time, for example one per purchase
     * from onPurchasesUpdated. The lock makes them wait, so only one connectClient call runs, and
     * later callers find isConnected already true.
     */
    private val connectionMutex = Mutex()
    /**
     * Holds the result of the current purchase attempt. purchase() resets it to UNDEFINED, and the
     * callbacks and verification later move it to USER_CANCELLED, ERROR or PURCHASED.
     */
    private val purchaseState: MutableStateFlow<PurchaseResult> = MutableStateFlow(PurchaseResult.UNDEFINED)
    /**
     * Null means premium status is not known yet; only setPremium changes it.
     */
    private val connectedState = MutableStateFlow<Boolean?>(null)
    /**
     * Being lazy, the combined flow is built once and the same instance is returned by each
     * premiumFlow call; combine emits only after all three sources have produced a value.
     */
    private val connectedFlowLazy by lazy {
        combine(
            oracleService.safeSetup,
            connectedState,
            PremiumUserCheck()::invoke
        )
    }

    override fun connect() {
        // initialize must come before the connect in the coroutine below, so the listeners are in
        // place before any purchase update can arrive.
        billing.initialize(this, this, null)
        scope.launch {
            connectBilling()
            // Runs even when the connection attempt failed; with no receipt, verifyPurchases still
            // goes on and queries the purchase history.
            checkHasPendingPurchaseVerification()
        }
    }

    override fun premiumState(): StateFlow<Boolean?> = connectedState

    /**
     * Returns null both when no connection can be made and when the wrapper finds no details; only
     * the second case is logged.
     */
    override suspend fun queryProduct(sku: String): ProductDetails? {
        val hasInternet = connectBilling()
        if (!hasInternet) return null
        val skuDetails = billing.querySkuDetails(sku)
        val productDetails = skuDetails?.let { ProductDetails(it) }
        if (productDetails == null) {
            logger.log(
                listOf("subscriptions", "details", "notFound"),
                LogLevel.ERROR,
                "Unable to retrieve a subscription.",
                info = AnalyticsParams().apply {
                    putString("sku", sku)
                })
        }
        return productDetails
    }

    override suspend fun purchase(activity: Activity, sku: String): Boolean {
        // Reset before anything else so observers do not keep seeing the previous attempt's
        // result.
        purchaseState.value = PurchaseResult.UNDEFINED
        val hasInternet = connectBilling()
        if (!hasInternet) {
            // Short pause before reporting failure when the client cannot connect.
            delay(500)
            return false
        }
        // If the user already owns a subscription that shares a feature with this sku, the upgrade
        // flow replaces it using that purchase's token; otherwise a plain purchase flow starts.
        val oldPurchaseToken = getOldPurchaseToken(sku)
        val result = if (oldPurchaseToken == null) {
            billing.startPurchaseFlow(sku, activity)
        } else {
            billing.startUpgradePurchaseFlow(sku, activity, oldPurchaseToken, 1)
        }
        // This only reports whether the flow was launched; the purchase outcome arrives later
        // through onPurchasesUpdated and purchaseState.
        return result
    }

    private suspend fun connectBilling(): Boolean {
        connectionMutex.withLock {
            // The return inside withLock leaves the inline lambda, and the lock is released on the
            // way out.
            if (billing.isConnected) {
                return true
            }
            return billing.connectClient()
        }
    }

    /**
     * Matches by overlapping feature sets, not by id. For example, if sku "monthly" has features
     * {a, b} and an owned "yearly" has {b, c}, the overlap {b} selects the yearly token. A product
     * missing from setup has no features and can never match. The first match wins, and null means
     * no matching purchase.
     */
    private suspend fun getOldPurchaseToken(sku: String): String? {
        val productSkus = getSkusForProduct(sku)
        val purchases = billing.isSubscriptionSupported()
        val myPurchases = purchases.find {
            getSkusForProduct(it.productId).intersect(productSkus).isNotEmpty()
        }
        return myPurchases?.purchaseToken
    }

    /**
     * Called by the billing library. An OK code with a null list does not take the first branch;
     * it falls to the error branch and is logged with errorName "OK".
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, it: MutableList<Purchase>?) {
        when {
            billingResult.responseCode == BillingResponseCode.OK && it != null -> {
                Log.d("monopoly", "onPurchasesUpdated OK")
                logger.log(
                    listOf("purchase", "update", "success"),
                    description = "Purchases correctly updated.",
                )

                for (purchase in it) {
                    // Each purchase gets its own coroutine, so several can be handled at once in
                    // no fixed order; connectBilling's mutex keeps their connection attempts from
                    // overlapping.
                    scope.launch {
                        handlePurchase(purchase)
                    }
                }
            }

            billingResult.responseCode == BillingResponseCode.USER_CANCELED -> {
                Log.d("monopoly", "onPurchasesUpdated USER_CANCELED")
                logger.log(
                    listOf("purchase", "update", "userCanceled"),
                    description = "The user canceled a purchase.",
                )
                purchaseState.value = PurchaseResult.USER_CANCELLED
            }

            else -> {
                logger.log(
                    listOf("purchase", "update", "failed"),
                    LogLevel.ERROR,
                    "A purchase encountered an error.",
                    billingResult.responseCode.toString(),
                    AnalyticsParams().apply {
                        putString("debugMessage", billingResult.debugMessage)
                        // Turns the numeric response code into a readable name for the log; codes
                        // outside this list are logged as "UNKNOWN".
                        putString(
                            "errorName", when (billingResult.responseCode) {
                                BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                                BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                                BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                                BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                                BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                                BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                                BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                                BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                                BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                                BillingResponseCode.ERROR -> "ERROR"
                                BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
                                BillingResponseCode.OK -> "OK"
                                else -> "UNKNOWN"
                            }
                        )
                    })
                // Any code other than OK-with-list or USER_CANCELED ends the attempt as ERROR.
                purchaseState.value = PurchaseResult.ERROR
                Log.d("monopoly", "onPurchasesUpdated error ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Does not touch the billing client. It opens the store's subscription-management page in a
     * browser, deep-linked to the first active subscription id and this package when one exists.
     */
    override fun disconnect() {
        val packageName = context.packageName
        // Reads the current snapshot of setup, so the id reflects whatever the backend last
        // reported.
        val productId = oracleService.setup.value.me.activeSubscriptionsIds.firstOrNull()

        if (productId != null) {
            BrowserUtils.openUrl(
                context,
                "https://play.google.com/store/account/subscriptions?sku=$productId&package=$packageName"
            )
        } else {
            BrowserUtils.openUrl(
                context, "https://play.google.com/store/account/subscriptions"
            )
        }
    }

    override suspend fun restorePurchases(): RestoreResult {
        val hasInternet = connectBilling()
        if (!hasInternet) {
            return RestoreResult.CONNECTION_ERROR
        }
        // The whole purchase history is sent for verification, not only the newest purchase.
        val purchases = billing.queryPurchases()
        // With an empty history the backend is never called.
        if (purchases.isEmpty()) {
            logger.log(
                listOf("subscriptions", "restore", "noPurchase"),
                LogLevel.INFO,
                "The user has no purchases in their history, so there is nothing to restore."
            )
            return RestoreResult.NOTHING_TO_RESTORE
        }

        val restoredPurchases =
            oracleService.repository.verifyPurchases(OracleService.Purchases.VerifyPurchasesRequest(
                purchases))
        return when (restoredPurchases) {
            is Result.Success -> {
                // A successful call gives RESTORED only when the backend lists at least one active
                // subscription.
                val result = if (restoredPurchases.value.me.activeSubscriptionsIds.isNotEmpty()) {
                    RestoreResult.RESTORED
                } else {
                    RestoreResult.NOTHING_TO_RESTORE
                }
                logger.log(listOf("subscriptions", "restore", "success"),
                           description = "Correctly restored subscriptions. ")

                result
            }
            is Result.Failure -> {
                val error = restoredPurchases.error
                if (error is NetworkError.HttpError) {
                    // A 400 whose body errorCode is 128 is treated as nothing to restore and
                    // logged as a warning. Every other failure ends in CONNECTION_ERROR, whatever
                    // its cause.
                    if (error.httpCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        val body = error.data
                        val errorCode = body?.errorCode
                        if (errorCode == 128) {
                            logger.log(
                                listOf("subscriptions", "restore", "successWithHttpError"),
                                LogLevel.WARNING,
                                "Restored subscriptions with http error. ",
                                info = AnalyticsParams().apply {
                                    putString("errorDescription", error.toErrorDescription())
                                },
                            )
                            return RestoreResult.NOTHING_TO_RESTORE
                        }
                    }

                    logger.log(
                        listOf("subscriptions", "restore", "failed", error.toErrorCategory()),
                        LogLevel.ERROR,
                        "Received an httpError while restoring subscriptions. ",
                        (error.data)?.errorCode?.toString(),
                        AnalyticsParams().apply {
                            putNumber("httpCode", error.httpCode)
                            putString("errorDescription", error.toErrorDescription())
                        }
                    )
                } else {
                    logger.log(
                        listOf("subscriptions", "restore", "failed", error.toErrorCategory()),
                        LogLevel.ERROR,
                        "Received a non httpError while restoring subscriptions. ",
                        info = AnalyticsParams().apply {
                            putString("errorDescription", error.toErrorDescription())
                        }
                    )
                }
                RestoreResult.CONNECTION_ERROR
            }
        }
    }

    /**
     * When no connection can be made, the failure is recorded in purchaseStore and the state set
     * to ERROR. The purchase is then neither acknowledged nor verified.
     */
    internal suspend fun handlePurchase(purchase: Purchase) {
        val connected = connectBilling()
        if (!connected) {
            purchaseStore.purchaseVerificationFailed()
            logger.log(
                listOf("purchase", "acknowledge", "failed", "notConnected"),
                LogLevel.WARNING,
                "Received a new purchase to acknowledge but wasn't able to connect.",
            )
            purchaseState.value = PurchaseResult.ERROR
            return
        }

        // More or fewer than one sku is only logged. The first sku is used below, and it is null
        // when the list is empty.
        if (purchase.skus.size != 1) {
            logger.log(
                listOf("purchase", "skusSize"),
                LogLevel.WARNING,
                "Received a new purchase which contains skus list with different size than exactly one.",
                info = AnalyticsParams().apply {
                    putString("skus", purchase.skus.toString())
                }
            )
        }

        val sku = purchase.skus.firstOrNull()
        val purchaseToken = purchase.purchaseToken

        val isAcknowledged = purchase.isAcknowledged
        // Only unacknowledged purchases are acknowledged. The success log below is written when
        // the request is sent; the library's answer arrives later in
        // onAcknowledgePurchaseResponse.
        if (!isAcknowledged) {
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            billing.acknowledgePurchase(acknowledgeParams, this)
            logger.log(
                listOf("purchase", "acknowledge", "success"),
                description = "Acknowledged a new purchase with success.",
                info = AnalyticsParams().apply {
                    putString("sku", sku ?: "null")
                }
            )
        }

        val orderId = purchase.orderId
        val packageName = purchase.packageName
        val purchaseTime = purchase.purchaseTime
        // The receipt is built from the purchase's own fields; productId can be null if the
        // purchase had no skus.
        val playReceipt = OracleService.Purchases.Purchase(
            orderId = orderId,
            packageName = packageName,
            productId = sku,
            purchaseTime = purchaseTime,
            purchaseToken = purchaseToken,
        )
        // Verification starts right after the acknowledge request, without waiting for its
        // response.
        verifyPurchases(playReceipt)
    }

    /**
     * Only logs the outcome; a failed acknowledgement is not retried or reported through
     * purchaseState.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            Log.d("monopoly", billingResult.debugMessage)
        } else {
            Log.d("monopoly", "purchase acknowledge success")
        }
    }

    override fun productIds(): List<String> {
        return oracleService.setup.value.me.activeSubscriptionsIds
    }

    /**
     * Only writer of connectedState; premiumState exposes it directly, while premiumFlow passes it
     * through the combination.
     */
    override fun setPremium(premium: Boolean?) {
        connectedState.value = premium
    }

    /**
     * Looks up the subscription with this id in the current setup and returns its features; no
     * match gives an empty set.
     */
    private fun getSkusForProduct(productId: String?): Set<String> {
        val setup = oracleService.setup.value
        val skus = setup.products.subscriptions.firstOrNull { it.id == productId }
        return skus?.features?.toSet() ?: emptySet()
    }

    override fun purchaseResults(): StateFlow<PurchaseResult> = purchaseState

    internal suspend fun checkHasPendingPurchaseVerification() {
        // Verification runs only when the store holds a pending one, and then with no new receipt.
        if (purchaseStore.hasPendingPurchaseVerification()) {
            verifyPurchases()
        }
    }

    /**
     * With a null receipt it re-checks the existing history only. A failed connection stops it
     * only when a receipt is given; otherwise it still queries the history.
     */
    suspend fun verifyPurchases(playReceipt: OracleService.Purchases.Purchase? = null) {
        val hasInternet = connectBilling()
        if (!hasInternet && playReceipt != null) {
            logger.log(
                listOf("purchase", "verification", "failed", "notConnected"),
                LogLevel.ERROR,
                "Received a new purchase to verify but wasn't able to connect.",
            )
            purchaseState.value = PurchaseResult.ERROR
            return
        }
        val oldPurchaseHistory = billing.queryPurchases().toMutableList()
        // The new purchase may be missing from the queried history, matched by token; it is
        // appended so the backend sees it.
        if (playReceipt != null && oldPurchaseHistory.none { it.purchaseToken == playReceipt.purchaseToken }) {
            Log.e("Monopoly", "Missing last purchase from purchase history. Adding it.")
            logger.log(
                listOf("purchase", "verification", "failed", "missingOldPurchase"),
                LogLevel.WARNING,
                "Missing last purchase from purchase history.",
                info = AnalyticsParams().apply {
                    playReceipt.productId?.let { putString("productId", it) }
                }
            )
            oldPurchaseHistory.add(playReceipt)
        }
        // With nothing to send, the store and purchaseState are left unchanged.
        if (oldPurchaseHistory.isEmpty()) {
            logger.log(
                listOf("purchase", "verification", "cancelled"),
                LogLevel.INFO,
                "Monopoly did not verify the purchase, because the purchases list was empty. ",
                info = AnalyticsParams().apply {
                    playReceipt?.productId?.let { putString("productId", it) }
                }
            )
            return
        }
        // Wrapped in a suspend lambda so RetryUtils can call the same request again on each
        // attempt.
        val verifyPurchasesAction = suspend {
            oracleService.repository.verifyPurchases(
                OracleService.Purchases.VerifyPurchasesRequest(oldPurchaseHistory)
            )
        }

        // VerificationSuccessPredicate decides whether a result counts as success; the result
        // handled below is whatever RetryUtils returns.
        val result = RetryUtils.retry(
            times = 3,
            initialDelay = 500,
            check = verifyPurchasesAction,
            predicate = VerificationSuccessPredicate,
        )

        when (result) {
            is Result.Failure -> {
                // Only a new purchase moves purchaseState to ERROR; a failed background re-check
                // leaves it unchanged.
                if (playReceipt != null) {
                    purchaseState.value = PurchaseResult.ERROR
                }
                val error = result.error
                val httpError = error as? NetworkError.HttpError
                // Same 400 with errorCode 128 case as in restorePurchases. Here it clears the
                // pending verification instead of marking it failed.
                val isInvalidPurchasesError =
                    httpError?.httpCode == HttpURLConnection.HTTP_BAD_REQUEST &&
                        (httpError.data)?.errorCode == 128
                if (isInvalidPurchasesError) {
                    logger.log(
                        listOf("purchase", "verification", "failed", "invalidPurchases"),
                        LogLevel.ERROR,
                        "Monopoly encountered invalid purchases. ",
                        info = AnalyticsParams().apply {
                            putString("errorDescription", error.toErrorDescription())
                            // Each history entry is logged under an indexed key, for example
                            // existingProductId0 and existingProductId1 for two purchases.
                            oldPurchaseHistory.forEachIndexed { i, purchase ->
                                purchase.productId?.let { putString("existingProductId$i", it) }
                            }
                            playReceipt?.productId?.let { putString("newProductId", it) }
                        }
                    )

                    purchaseStore.clearPurchaseVerification()
                } else {
                    logger.log(
                        listOf("purchase", "verification", "failed", error.toErrorCategory()),
                        LogLevel.ERROR,
                        "Monopoly was not able to verify a purchase. ",
                        info = AnalyticsParams().apply {
                            putString("errorDescription", error.toErrorDescription())
                            oldPurchaseHistory.forEachIndexed { i, purchase ->
                                purchase.productId?.let { putString("ExistingProductId$i", it) }
                            }
                            playReceipt?.productId?.let { putString("productId", it) }
                            httpError?.httpCode?.let { putNumber("httpCode", it) }
                            (httpError?.data)?.errorCode?.let { putNumber("errorCode", it) }
                        }
                    )

                    // Every other failure is recorded as a failed verification in the store.
                    purchaseStore.purchaseVerificationFailed()
                }

            }
            is Result.Success -> {
                // The store is updated on any success, with or without a receipt; PURCHASED is set
                // only when a new purchase was verified.
                purchaseStore.purchaseVerificationSucceeded()
                if (playReceipt != null) {
                    logger.log(
                        listOf("purchase", "verification", "success"),
                        description = "Verified a new purchase.",
                        info = AnalyticsParams().apply {
                            playReceipt.productId?.let { putString("productId", it) }
                        }
                    )
                    purchaseState.value = PurchaseResult.PURCHASED
                }
                // notify only if the verified purchase is among the active subscriptions
                if (playReceipt != null && result.value.me.activeSubscriptionsIds.contains(playReceipt.productId)) {
                    // The listener is optional. A receipt with a null productId never matches, so
                    // no notification is sent for it.
                    verificationListener?.onPurchaseVerified()
                }
            }
        }
    }

    /**
     * A plain function object used as the retry predicate: any Failure result counts as not
     * successful.
     */
    private object VerificationSuccessPredicate : (Result<*, *>) -> Boolean {
        override fun invoke(result: Result<*, *>) = result is Result.Success
    }

    /**
     * Unlike premiumState, this returns the flow that combines setup, connectedState and the
     * PremiumUserCheck instance.
     */
    override fun premiumFlow(): Flow<Boolean> {
        return connectedFlowLazy
    }

}
