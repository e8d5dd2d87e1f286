/*
 * Contract to fetch details for one subscription SKU, returning a Result over FontsError and
 * SubscriptionDetails.
 */
package app.monetization

import com.gardazo.fonts.domain.monetization.entities.SubscriptionDetails
import fonts.error.FontsError
import app.result.Result

interface SubscriptionDetailsProvider {
    suspend fun fetchSubscriptionDetails(skuId: String, forceRefresh: Boolean): Result<FontsError, SubscriptionDetails>
}
