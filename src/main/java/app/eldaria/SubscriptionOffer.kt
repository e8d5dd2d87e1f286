package app.eldaria

import com.gardazo.fonts.domain.monetization.entities.SubscriptionDetails

/**
 * Each offer holds only its matching details subtype; NoSubscriptionOffer holds none.
 */
sealed class SubscriptionOffer {
    data class FreeTrial(val subscriptionDetails: SubscriptionDetails.FreeTrial) :
        SubscriptionOffer()

    data class StandardSubscription(val subscriptionDetails: SubscriptionDetails.Standard) :
        SubscriptionOffer()

    object NoSubscriptionOffer : SubscriptionOffer()
}
