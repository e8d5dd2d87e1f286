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
        // The id and forceRefresh are passed through unchanged, and the repository's Result,
        // failures included, is returned as is. Its first type argument is the error type.
        return subscriptionDetailsRepository.getSubscriptionDetails(id, forceRefresh)
    }
}
