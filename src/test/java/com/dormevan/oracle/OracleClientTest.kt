/*
 * Exercises the Oracle client, reached through the app's component, against a local BackendServer.
 * It covers legal acceptance, gift codes, experiments, purchase verification, a cancelled
 * download, remote settings and an unparsable answer. Each test runs through withBackend, which
 * starts a server, points the backend.baseUrl property at it, runs the client's setup and then the
 * test body inside runBlocking. Tests that need other server data serve a temporary copy of the
 * stub settings file with one text replacement, made by settingsWith.
 */
package com.dormevan.oracle

import app.brimedex.experiments.ExperimentsUseCaseImpl
import app.segments.SegmentStatus
import com.dormevan.base.networking.NetworkError
import com.dormevan.oracle.api.OracleService
import com.dormevan.oracle.api.OracleService.Users.GiftCodeRedemptionRequest
import com.gardazo.fonts.appComponent
import java.io.File
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.BackendServer
import result.Result

/** The Oracle client's endpoint families as the app builds and calls them, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class OracleClientTest {
    /**
     * Removing the property after every test keeps a later test from reading the address of a
     * server that is already closed.
     */
    @After
    fun clearBackend() {
        System.clearProperty("backend.baseUrl")
    }

    /** Runs [block] on a set-up client talking to a server that serves [settings]. */
    private fun withBackend(settings: File = File("stubs/replacement/settings.json"), block: suspend (BackendServer) -> Unit) =
        BackendServer(settings).use { server ->
            System.setProperty("backend.baseUrl", server.baseUrl)
            // The setup's result is ignored, so the body still runs when setup fails; the server
            // closes only after runBlocking returns.
            runBlocking {
                appComponent.ramen.get().setup()
                block(server)
            }
        }

    /**
     * This is a getter, so each access reads the ramen instance from the component at that moment.
     */
    private val oracle get() = appComponent.ramen.get().oracle

    @Test
    fun userIsCreatedAnonymousAndAcceptingTheLegalTermsIsStored() = withBackend {
        val legal = appComponent.legalRequirementsManager.get()
        assertTrue(legal.isAnonymousUser)
        // The legal manager answers with app.result.Result, while the repository calls below
        // answer with result.Result, so each check names its own type.
        assertTrue(legal.acceptLegalRequirements() is app.result.Result.Success)
        assertFalse(legal.isAnonymousUser)
        assertFalse(legal.shouldAcceptNewToSVersion())
        // The user read back from the server keeps what was accepted.
        val user = (oracle.repository.fetchUser() as Result.Success).value.me
        assertEquals("2", user.termsOfService.lastAcceptedVersion)
        assertEquals("2", user.privacyNotice.lastAcknowledgedVersion)
    }

    @Test
    fun giftCodeGrantsItsProductAndAnUnknownCodeIsAnHttpError() =
        withBackend(settingsWith("\"gift_codes\": {}", "\"gift_codes\": {\"TEST-CODE\": \"fonts_premium_yearly\"}")) {
            val redeemed = oracle.repository.redeemGiftCode(GiftCodeRedemptionRequest("TEST-CODE"))
            assertEquals(listOf("fonts_premium_yearly"), (redeemed as Result.Success).value.me.activeSubscriptionsIds)
            // The grant must also show in the client's cached setup state, not only in the
            // redemption response.
            assertEquals(listOf("fonts_premium_yearly"), oracle.setup.value.me.activeSubscriptionsIds)
            val unknown = oracle.repository.redeemGiftCode(GiftCodeRedemptionRequest("NO-SUCH-CODE"))
            // Any other result shape makes one of the casts throw, which fails the test.
            assertEquals(404, ((unknown as Result.Failure).error as NetworkError.HttpError).httpCode)
        }

    @Test
    fun experimentsListTheUsersSegmentAndAForcedSegmentIsKept() = withBackend {
        val useCase = ExperimentsUseCaseImpl(oracle)
        // single() also requires that exactly one experiment is served.
        val status = (useCase.experiments() as app.result.Result.Success).value.single()
        assertEquals("paywall_layout", status.name)
        assertTrue(status is SegmentStatus.ActiveSegmentStatus)
        // Forcing segment 0 and then 1 shows that each forced value replaces the previous one in
        // the cached experiments map.
        for (segment in 0..1) {
            assertTrue(useCase.forceSegment(mapOf("paywall_layout" to segment)) is app.result.Result.Success)
            assertEquals(segment, oracle.setup.value.settings.experiments["paywall_layout"])
        }
    }

    @Test
    fun purchaseVerificationAnswersUnpaid() = withBackend {
        val purchase = OracleService.Purchases.Purchase("order-1", "com.gardazo.fonts", "fonts_premium_weekly", 1L, "token-1")
        val response = oracle.repository.verifyPurchases(OracleService.Purchases.VerifyPurchasesRequest(listOf(purchase)))
        // The way the app reads invalid purchases: HTTP 400 with error code 128.
        val error = (response as Result.Failure).error as NetworkError.HttpError
        // Comparing pairs checks both codes in one assertion; a missing data body gives a null
        // error code and fails.
        assertEquals(400 to 128, error.httpCode to error.data?.errorCode)
    }

    @Test
    fun aDownloadItsCallerCancelsDoesNotHoldUpTheNextOne() = withBackend {
        // As the setup's timeout does: the caller leaves while the request is out.
        coroutineScope {
            // yield lets the launched download start its request before cancelAndJoin cancels it
            // and waits until it has ended.
            val first = launch { oracle.downloadSettings(0) { } }
            yield()
            first.cancelAndJoin()
        }
        // The 10,000 ms timeout bounds the second download, so a hang left by the cancelled one
        // fails the test instead of blocking it.
        assertTrue(withTimeout(10_000) { oracle.downloadSettings(0) { } } is Result.Success)
    }

    /** The shipped settings file with [old] replaced by [new]. */
    private fun settingsWith(old: String, new: String) = File.createTempFile("settings", ".json").apply {
        // Only the first argument's exact text is swapped; the copy is removed when the JVM exits.
        writeText(File("stubs/replacement/settings.json").readText().replace(old, new))
        deleteOnExit()
    }

    @Test
    fun remoteSettingsReachTheConfigurationUseCases() =
        withBackend(settingsWith("\"skip_paywall\": false", "\"skip_paywall\": false, \"are_subscriptions_enabled_for_underage_users\": true")) {
            // The default is off for users of unknown age; the server's value turns it on.
            assertTrue(appComponent.paywallConfigurationUseCase.get().loadPrivacy().enabled)
        }

    @Test
    fun anAnswerTheClientCannotParseIsAJsonParsingError() {
        // Swapping the boolean false for the string "no" gives the client a field of the wrong
        // type.
        withBackend(settingsWith("\"__is_free__\": false", "\"__is_free__\": \"no\"")) {
            assertTrue(oracle.repository.fetchUser().let { it is Result.Failure && it.error is NetworkError.JsonParsingError })
            // The setup inside withBackend read the same answer, so the client is expected to stay
            // not set up.
            assertFalse(oracle.isSetup)
        }
    }
}
