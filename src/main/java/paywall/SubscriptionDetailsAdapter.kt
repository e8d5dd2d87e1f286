package paywall

import app.monetization.SubscriptionDetailsProvider
import com.gardazo.fonts.domain.monetization.entities.SubscriptionDetails
import app.result.Result
import data.monetization.SubscriptionDetailsRepository
import fonts.error.FontsError

/**
 * Adapts [SubscriptionDetailsRepository] to [SubscriptionDetailsProvider].
 */
class SubscriptionDetailsAdapter(
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository
) : SubscriptionDetailsProvider {

    /**
     * Fetches subscription details from the repository.
     */
    override suspend fun fetchSubscriptionDetails(id: String, forceRefresh: Boolean): Result<FontsError, SubscriptionDetails> {
        // A forced refresh asks the store first, so the cache is only read when that fails. The
        // repository's Result, failures included, is returned as is.
        return subscriptionDetailsRepository.getSubscriptionDetails(id, localFirst = !forceRefresh)
    }
}
