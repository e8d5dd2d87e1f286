package paywall

import app.billing.PurchaseManager
import app.monetization.DetailsLoader
import di.LazyInstance

/**
 * Exposes the lazily obtained [PurchaseManager] through [DetailsLoader].
 */
class MonopolyProvider(
        private val lazyMonopoly: LazyInstance<PurchaseManager>
) : DetailsLoader {
    override fun load(): Any {
        // Resolved on each load, not at construction; the flow is returned untyped as Any.
        return lazyMonopoly.get().premiumFlow()
    }
}
