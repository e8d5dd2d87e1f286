/*
 * Looks up subscription details by sku, with the caller choosing whether cached data is tried
 * first.
 */
package data.monetization

import com.gardazo.fonts.domain.monetization.entities.SubscriptionDetails
import fonts.error.FontsError
import app.result.Result

interface SubscriptionDetailsRepository {
    suspend fun getSubscriptionDetails(
        sku: String,
        localFirst: Boolean
    ): Result<FontsError, SubscriptionDetails>
}
