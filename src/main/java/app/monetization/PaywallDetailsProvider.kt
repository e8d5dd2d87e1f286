/*
 * Suspending callable that yields paywall details, or null; callers invoke it like a function.
 */
package app.monetization

import com.gardazo.fonts.domain.monetization.entities.PaywallDetails

interface PaywallDetailsProvider {
    suspend operator fun invoke(): PaywallDetails?
}
