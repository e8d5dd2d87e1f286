/*
 * Wraps a billing-library SkuDetails in an app-level product value.
 */
package app.billing

import com.android.billingclient.api.SkuDetails

data class ProductDetails(val skuDetails: SkuDetails)
