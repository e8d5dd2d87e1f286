/*
 * Pairs the user's premium state with the free-user flag from the current oracle setup. That flag
 * stays null when setup or settings are absent.
 */
package pico.ramen

import app.billing.PurchaseManager
import kotlinx.coroutines.flow.firstOrNull
import app.oracle.OracleClient
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo

internal class MonetizationInfoLoader(private val purchaseSource: PurchaseManager?, private val installSource: OracleClient) {
    suspend fun load(): PicoAdditionalInfo.Monetization {
        // With no purchase manager, or a premium flow that ends without emitting, the user counts
        // as not subscribed.
        val isSubscribed = purchaseSource?.premiumFlow()?.firstOrNull() ?: false
        val setupResult = installSource.safeSetup.value
        return PicoAdditionalInfo.Monetization(
            isSubscribed,
            setupResult?.settings?.isFreeUser
        )
    }
}
