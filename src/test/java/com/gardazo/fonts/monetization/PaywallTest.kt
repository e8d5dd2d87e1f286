/*
 * Runs MainActivity against a BackendServer, waits until setup reaches the legal screen, then
 * navigates straight to the paywall fragment with onboarding arguments. It checks the price text
 * in both checkbox states, a purchase flow that the store answers with a cancel, and a purchase
 * reported by the store that the backend does not confirm. It also checks the restore dialog.
 * Purchase results come from the holder that the app component provides, which the test also calls
 * directly as the billing listener.
 */
package com.gardazo.fonts.monetization

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.billing.PurchaseResult
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.gardazo.fonts.R
import com.gardazo.fonts.app.MainActivity
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.LegalFragment
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import replacement.BackendServer

/** The checkbox paywall with the replacement backend's subscription pair and the stand-in store's products. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * System properties outlive a test, so they are cleared after each test, whether it passed or
     * failed.
     */
    @After
    fun clearSettings() {
        System.clearProperty("backend.baseUrl")
        System.clearProperty("billing.store")
    }

    @Test
    fun thePaywallShowsTheStoresPricesAndAPurchaseComesBackUnpaid(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        System.setProperty("billing.store", "stubs/store/products.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The app's setup is done once it shows the first onboarding screen.
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is LegalFragment })
        // Skips the rest of onboarding by navigating with the arguments that onboarding would
        // pass: its trigger point and the next destination.
        host.navController.navigate(R.id.eldaRiaFragment, bundleOf("triggerPoint" to NavigationTriggerPoint.Onboarding, "nextDestination" to OnboardingDestination.TestKeyboardScreen))
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is AppFiredEldaRiaFragment })
        val paywall = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val price = paywall.findViewById<TextView>(R.id.paywallPriceDescription)

        // The price text stays empty until the store's products have loaded.
        assertTrue(waitFor { price.text.isNotEmpty() })
        assertEquals("$29.99/year, cancel anytime", price.text.toString())
        // Ticking the checkbox switches the offer to the weekly plan with a free trial.
        paywall.findViewById<View>(R.id.paywallCheckboxContainerLayout).performClick()
        assertEquals("3 days free, then $4.99/week", price.text.toString())

        val monopoly = appComponent.ramenHolderProvider.get()
        paywall.findViewById<View>(R.id.paywallContinueButton).performClick()
        // The store answers the purchase flow with a user cancel, and the user is still not
        // premium.
        assertTrue(waitFor { monopoly.purchaseResults().value == PurchaseResult.USER_CANCELLED })
        assertFalse(runBlocking { appComponent.aiProvider.get().load().first() })

        // A purchase that a store reports can't be verified here: it comes back unpaid and the paywall stays.
        val purchase = Purchase("""{"orderId":"order-1","packageName":"com.gardazo.fonts","productId":"fonts_premium_yearly","purchaseTime":1,"purchaseToken":"token-1","purchaseState":1}""", "")
        (monopoly as PurchasesUpdatedListener).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        // The listener sends the purchase for verification; the backend does not confirm it, so
        // the result is an error.
        assertTrue(waitFor { monopoly.purchaseResults().value == PurchaseResult.ERROR })
        assertTrue(server.requests.contains("POST /v1/purchases/verify"))
        assertFalse(runBlocking { appComponent.aiProvider.get().load().first() })
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AppFiredEldaRiaFragment)

        // Restore shows a dialog over the paywall, which stays the current screen.
        paywall.findViewById<View>(R.id.paywallRestoreButton).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AppFiredEldaRiaFragment)
    }
}
