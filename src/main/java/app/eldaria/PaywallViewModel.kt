/*
 * Drives the paywall screen by holding the selected SubscriptionOffer as state and emitting
 * PaywallEvent actions for the UI to carry out. loadState resets the state and then runs two
 * coroutines. One preloads an interstitial ad. The other fetches the paywall details, selects the
 * standard offer, logs the paywall hit and starts watching purchase results. The cached
 * paywallDetails is shared with toggleSubscriptionSelection and onPaywallDismiss, so toggling does
 * nothing and dismissal skips its analytics until Checkbox details have loaded.
 */
package app.eldaria

import app.auth.AuthLauncher as LaunchAdUseCase
import app.auth.AuthRepository as LoadAdUseCase
import app.logging.EventLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseManager
import app.billing.PurchaseResult
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.domain.monetization.entities.PaywallDetails
import com.gardazo.fonts.keyboard.keyboardfiredactivity.initialContentIndex
import android.app.Activity
import app.billing.RestoreResult
import app.bridge.RegionLoader as GetInterstitialAdsConfigurationUseCase
import app.bridge.PrivacyLoader as GetPaywallConfigurationUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.display.ButtonStyle
import fonts.error.FontsError
import app.analytics.events.AnalyticsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.mvi.PermissionViewModel
import app.provider.BooleanProvider as GetHasUserCompletedOnboardingUseCase
import app.monetization.PaywallDetailsProvider as GetPaywallDetailsUseCase
import app.monetization.DetailsLoader as IsUserPremiumUseCase
import app.legal.usecases.LegalRequirementTextProvider as GetPrivacyPreferenceButtonLabelUseCase
import reporting.ErrorReporter
import app.rewards.PaywallSource

/**
 * destination, showOnboarding and triggerPoint come per screen through Factory; the other
 * parameters are injected. adPreferences and adConsent have the same type: the first supplies the
 * terms-of-service URL and the second the privacy-policy URL.
 */
class PaywallViewModel @AssistedInject constructor(
    @Assisted val destination: OnboardingDestination?,
    @Assisted private val showOnboarding: Boolean,
    @Assisted internal val triggerPoint: NavigationTriggerPoint,
    private val monopoly: PurchaseManager,
    internal val analytics: EventLogger,
    private val isUserPremiumUseCase: IsUserPremiumUseCase,
    internal val getHasUserCompletedOnboardingUseCase: GetHasUserCompletedOnboardingUseCase,
    private val getPaywallDetailsUseCase: GetPaywallDetailsUseCase,
    private val adPreferences: GetPrivacyPreferenceButtonLabelUseCase,
    private val adConsent: GetPrivacyPreferenceButtonLabelUseCase,
    private val getPaywallConfigurationUseCase: GetPaywallConfigurationUseCase,
    private val getInterstitialAdsConfigurationUseCase: GetInterstitialAdsConfigurationUseCase,
    private val loadAdUseCase: LoadAdUseCase,
    val launchAdUseCase: LaunchAdUseCase,
) : PermissionViewModel<SubscriptionOffer, PaywallEvent>() {

    /**
     * Each loadState run assigns this before the Checkbox check, so it can hold details of another
     * kind. Readers cast it with as? and treat any other kind as not loaded.
     */
    private var paywallDetails: PaywallDetails? = null

    /**
     * ViewModelFactory calls this with its stored per-screen arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(destination: OnboardingDestination?, showOnboarding: Boolean, triggerPoint: NavigationTriggerPoint): PaywallViewModel
    }

    /**
     * Adapts the assisted Factory to ViewModelProvider. The cast is unchecked, so this factory
     * must only be asked for PaywallViewModel.
     */
    class ViewModelFactory(
        private val presenterFactory: Factory,
        private val destination: OnboardingDestination?,
        private val showOnboarding: Boolean,
        private val triggerPoint: NavigationTriggerPoint,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored.
            return presenterFactory.create(destination, showOnboarding, triggerPoint) as T
        }
    }

    /**
     * The two launched coroutines are independent, so the ad preload and the details load may
     * finish in either order. onRetryClick calls this again, so state is reset each time.
     */
    override fun loadState() {
        // Until details arrive, purchase returns early on this state and
        // toggleSubscriptionSelection keeps it unchanged.
        setState(SubscriptionOffer.NoSubscriptionOffer)

        // Preloads the interstitial ad for non-premium users when interstitials are enabled.
        viewModelScope.launch {
            val getInterstitialConfig = getInterstitialAdsConfigurationUseCase.loadRegion()
            if (!getInterstitialConfig.enabled) return@launch
            // This mirrors onPaywallDismiss, which emits PaywallClosed only when the config is
            // enabled and showOnboarding is true.
            if (!showOnboarding) return@launch
            // first() reads only the current premium value and does not keep observing it.
            val isUserPremium = isUserPremiumUseCase.load().first()
            if (!isUserPremium) loadAdUseCase.signIn(false, PaywallSource.ONBOARDING)
        }

        viewModelScope.launch {
            // The dismiss-button style is emitted before details load, so it is sent even when the
            // details later turn out unusable.
            loadOnboardingState()

            val details = getPaywallDetailsUseCase()
            paywallDetails = details

            // Any details other than Checkbox count as a failure. The error is reported and
            // PaywallRetry emitted, and the state stays NoSubscriptionOffer.
            if (details !is PaywallDetails.Checkbox) {
                reportError("Checkbox paywall details are empty.")
                addAction(PaywallEvent.PaywallRetry)
                return@launch
            }

            // The standard subscription is the default selection; toggleSubscriptionSelection
            // switches to the free trial.
            setState(SubscriptionOffer.StandardSubscriptionOffer(details.standardSubscription))

            val hasCompleted = getHasUserCompletedOnboardingUseCase.fetchBoolean()
            // onPaywallDismiss computes this index and the selected-item name again for
            // PaywallDismissed.
            val index = initialContentIndex(triggerPoint, hasCompleted)

            val paywallHit = AnalyticsEvent.PaywallHit(
                index,
                getSelectedItemName(),
                details.standardSubscription.sku,
                details.freeTrialSubscription.sku
            )
            analytics.log(paywallHit)

            // Purchase results are collected only after usable details are loaded. Each successful
            // loadState run starts another collector that lives as long as viewModelScope.
            viewModelScope.launch {
                monopoly.purchaseResults().collect { purchaseResult ->
                    when (purchaseResult) {
                        PurchaseResult.PURCHASED -> {
                            // The manifest download runs in its own coroutine, so DismissPaywall
                            // is emitted without waiting for it.
                            viewModelScope.launch {
                                DownloadFontManifestUseCase(this@PaywallViewModel).run()
                            }
                            addAction(PaywallEvent.DismissPaywall(destination))
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Only the Onboarding trigger reads the configured privacy button style. Every other trigger
     * falls back to SMALL_UNFILLED.
     */
    private suspend fun loadOnboardingState() {
        val paywallPrivacyButtonStyle = when (triggerPoint) {
            NavigationTriggerPoint.Onboarding -> getPaywallConfigurationUseCase.loadPrivacy().config
            else -> ButtonStyle.SMALL_UNFILLED
        }
        addAction(PaywallEvent.SetupPaywallDismissButtonType(paywallPrivacyButtonStyle))
    }

    fun onFreeTrialCheckboxClick() = toggleSubscriptionSelection()

    fun onDismissClick() = onPaywallDismiss()

    fun onBackClick() = onPaywallDismiss()

    /**
     * Retry reruns the whole load, including the ad preload and, once details load, a new
     * purchase-results collector.
     */
    fun onRetryClick() = loadState()

    fun onTermsOfServiceClick() = addAction(PaywallEvent.OpenUrl(adPreferences()))

    fun onPrivacyPolicyClick() = addAction(PaywallEvent.OpenUrl(adConsent()))

    /**
     * Only the event is emitted here; the purchase itself needs an Activity and happens in
     * purchase(activity).
     */
    fun onSubscribeClick() = addAction(PaywallEvent.PaywallPurchase)

    fun onPurchaseRetryClick() = onSubscribeClick()

    /** Cancelling the purchase error leaves the paywall as dismissing it would. */
    fun onPurchaseErrorDismissed() = onPaywallDismiss()

    fun onRestoreClick() = addAction(PaywallEvent.PaywallRestore)

    /**
     * Starts the purchase of the selected offer from [activity]. Its outcome arrives through
     * purchaseResults; a flow that cannot start shows the purchase error.
     */
    suspend fun purchase(activity: Activity) {
        // Only the two offer states carry a SKU. NoSubscriptionOffer or a null state returns
        // without logging or emitting anything.
        val sku = when (val offer = getState()) {
            is SubscriptionOffer.StandardSubscriptionOffer -> offer.subscriptionDetails.sku
            is SubscriptionOffer.FreeTrialOffer -> offer.subscriptionDetails.sku
            else -> return
        }
        analytics.log(AnalyticsEvent.PaywallPurchaseTapped)
        // A false return means the purchase flow did not start. A successful purchase is reported
        // later through the purchaseResults collector in loadState.
        if (!monopoly.purchase(activity, sku)) addAction(PaywallEvent.ShowPurchaseError)
    }

    /** Restores the user's purchases; a restored subscription leaves the paywall. */
    suspend fun restorePurchases(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        when (monopoly.restorePurchases()) {
            RestoreResult.RESTORED -> addAction(PaywallEvent.DismissPaywall(destination))
            // Nothing to restore and a connection error both lead to the same ShowRestoreError
            // event.
            RestoreResult.NOTHING_TO_RESTORE, RestoreResult.CONNECTION_ERROR ->
                addAction(PaywallEvent.ShowRestoreError)
        }
    }

    /**
     * Switches between the standard and free-trial offers using the cached Checkbox details. With
     * no state or no Checkbox details it does nothing. Example: StandardSubscriptionOffer becomes
     * FreeTrialOffer(freeTrialSubscription), and a second call returns to the standard offer.
     */
    fun toggleSubscriptionSelection() {
        val oldState = getState() ?: return
        val paywallDetails = paywallDetails as? PaywallDetails.Checkbox ?: return
        val newState = when (oldState) {
            is SubscriptionOffer.StandardSubscriptionOffer -> SubscriptionOffer.FreeTrialOffer(paywallDetails.freeTrialSubscription)
            is SubscriptionOffer.FreeTrialOffer -> SubscriptionOffer.StandardSubscriptionOffer(paywallDetails.standardSubscription)
            SubscriptionOffer.NoSubscriptionOffer -> SubscriptionOffer.NoSubscriptionOffer
        }
        setState(newState)
    }

    /**
     * The result is the origin subtype in both PaywallHit and PaywallDismissed: the font name for
     * FontUnlock, the theme id for KeyboardThemeUnlock, and null for the other triggers.
     */
    internal fun getSelectedItemName(): String? = when (val trigger = triggerPoint) {
        is NavigationTriggerPoint.FontUnlock -> trigger.selectedFontName
        is NavigationTriggerPoint.KeyboardThemeUnlock -> trigger.selectedKeyboardThemeId
        is NavigationTriggerPoint.DailyFontsUnlockPrompt -> null
        NavigationTriggerPoint.Onboarding -> null
    }

    /**
     * The error is reported as CRITICAL in SUBSCRIPTIONS, together with the analytics logger;
     * loadState calls this when details are not Checkbox.
     */
    fun reportError(message: String) {
        ErrorReporter.report(
            FontsError(
                FontsError.Severity.CRITICAL,
                FontsError.Category.SUBSCRIPTIONS,
                4,
                message,
            ),
            analytics,
        )
    }

    /**
     * paywallDetails is read before the launch, so the coroutine uses the value from tap time.
     * PaywallDismissed is logged only when Checkbox details had loaded. Then, with interstitials
     * enabled and onboarding shown, PaywallClosed is emitted instead of DismissPaywall.
     */
    fun onPaywallDismiss() {
        val paywallDetails = paywallDetails as? PaywallDetails.Checkbox
        viewModelScope.launch {
            if (paywallDetails != null) {
                val hasCompleted = getHasUserCompletedOnboardingUseCase.fetchBoolean()
                val index = initialContentIndex(triggerPoint, hasCompleted)

                val paywallDismissed = AnalyticsEvent.PaywallDismissed(
                    paywallOriginType = index,
                    paywallOriginSubtype = getSelectedItemName(),
                    noTrialProductId = paywallDetails.standardSubscription.sku,
                    trialProductId = paywallDetails.freeTrialSubscription.sku
                )
                analytics.log(paywallDismissed)
            }
            // The config is loaded again rather than reused from loadState, so this check uses the
            // value at dismiss time.
            val getInterstitialConfig = getInterstitialAdsConfigurationUseCase.loadRegion()
            if (getInterstitialConfig.enabled && showOnboarding) {
                addAction(PaywallEvent.PaywallClosed)
            } else {
                addAction(PaywallEvent.DismissPaywall(destination))
            }
        }
    }
}
