/*
 * Builds checkbox paywall details from the first configured id pair, where the first id must
 * resolve to a standard subscription and the second to a free trial. Each id is fetched in turn
 * without forcing a refresh, and any failed fetch yields null.
 */
package paywall

import app.bridge.PrivacyLoader
import app.monetization.PaywallDetailsProvider
import app.monetization.SubscriptionDetailsProvider
import com.gardazo.fonts.domain.monetization.entities.PaywallDetails
import com.gardazo.fonts.domain.monetization.entities.SubscriptionDetails
import app.result.Result
import fonts.error.FontsError
import app.logging.EventLogger
import reporting.ErrorReporter

/**
 * Gets paywall details according to the ids configuration of the paywall's checkboxes.
 */
class GetPaywallDetailsUseCaseImpl(
        private val getPaywallConfigurationUseCase: PrivacyLoader,
        private val getSubscriptionDetailsUseCase: SubscriptionDetailsProvider,
        private val errorReporter: EventLogger
) : PaywallDetailsProvider {

    /**
     * Fetches subscription details according to the configuration and builds [PaywallDetails] instance.
     *
     * @return Paywall details or null if an error during fetching subscription details occurs.
     */
    override suspend fun invoke(): PaywallDetails? {
        val configuration = getPaywallConfigurationUseCase.loadPrivacy()
        return toPaywallStyle(configuration.pairs)
    }

    suspend fun toPaywallStyle(configuration: List<Pair<String, String>>?): PaywallDetails? {
        // Only the first pair is used, and a null or empty list yields null without fetching
        // anything.
        return configuration?.firstOrNull()?.let {
            val result =
                    getSubscriptionDetailsUseCase.fetchSubscriptionDetails(
                            it.first,
                            forceRefresh = false
                    )
            // This return leaves toPaywallStyle itself, so after a failure the second id is never
            // fetched and nothing is reported.
            val fetchedDetails1 = when (result) {
                is Result.Failure -> return null
                is Result.Success -> result.value
            }
            // A successful result of another kind becomes null here and is reported below, not
            // treated as a failure.
            val details1 = (fetchedDetails1 as? SubscriptionDetails.Standard)

            val result2 =
                    getSubscriptionDetailsUseCase.fetchSubscriptionDetails(
                            it.second,
                            forceRefresh = false
                    )

            val fetchedDetails2 = when (result2) {
                is Result.Failure -> return null
                is Result.Success -> result2.value
            }
            val details2 = (fetchedDetails2 as? SubscriptionDetails.FreeTrial)

            // For example, if the first id resolves to a free trial, details1 is null, so a
            // critical subscriptions error is sent through the event logger and null is returned.
            return if (details1 != null && details2 != null) {
                PaywallDetails.Checkbox(details1, details2)
            } else {
                val msg = "Paywall details for ids [${it.first}, ${it.second}] are null."
                ErrorReporter.report(
                        FontsError(
                                FontsError.Severity.CRITICAL,
                                FontsError.Category.SUBSCRIPTIONS,
                                3,
                                msg,
                                Exception(msg)
                        ),
                        errorReporter
                )
                null
            }
        }
    }
}
