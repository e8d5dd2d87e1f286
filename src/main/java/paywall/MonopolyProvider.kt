package paywall

import app.billing.PurchaseManager
import app.monetization.DetailsLoader
import dagger.Lazy as LazyInstance
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the lazily obtained [PurchaseManager] through [DetailsLoader].
 */
class MonopolyProvider(
        private val lazyMonopoly: LazyInstance<PurchaseManager>
) : DetailsLoader {
    override fun load(): Flow<Boolean> {
        // Resolved on each load, not at construction.
        return lazyMonopoly.get().premiumFlow()
    }
}
