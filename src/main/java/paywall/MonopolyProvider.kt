package paywall

import app.billing.PurchaseManager
import app.monetization.DetailsLoader
import dagger.Lazy
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the lazily obtained [PurchaseManager] through [DetailsLoader].
 */
class MonopolyProvider(
        private val lazyMonopoly: Lazy<PurchaseManager>
) : DetailsLoader {
    override fun load(): Flow<Boolean> {
        // Resolved on each load, not at construction.
        return lazyMonopoly.get().premiumFlow()
    }
}
