/*
 * Models three exclusive offer cases: a free-trial subscription, a standard one, or none, where
 * only the first two carry their matching SubscriptionDetails subtype.
 */
package app.eldaria

import com.gardazo.fonts.domain.monetization.entities.SubscriptionDetails

sealed class SubscriptionOffer {
    data class FreeTrialOffer(val subscriptionDetails: SubscriptionDetails.FreeTrial) :
        SubscriptionOffer()

    data class StandardSubscriptionOffer(val subscriptionDetails: SubscriptionDetails.Standard) :
        SubscriptionOffer()

    object NoSubscriptionOffer : SubscriptionOffer()
}
