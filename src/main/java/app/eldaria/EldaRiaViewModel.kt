package app.eldaria

import ads.LaunchAdUseCase
import ads.LoadAdUseCase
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
import config.GetInterstitialAdsConfigurationUseCase
import config.GetPaywallConfigurationUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.display.ButtonStyle
import fonts.error.FontsError
import app.analytics.events.AnalyticsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.mvi.PermissionViewModel
import onboarding.GetHasUserCompletedOnboardingUseCase
import premium.GetPaywallDetailsUseCase
import premium.IsUserPremiumUseCase
import privacy.GetPrivacyPreferenceButtonLabelUseCase
import reporting.ErrorReporter
import app.rewards.PaywallSource

/**
 * Backs the checkbox paywall. State is the offer currently selected; actions are one-shot
 * PaywallEvents for the screen. The assisted parameters come from navigation and the rest from
 * injection.
 */
class EldaRiaViewModel @AssistedInject constructor(
    @Assisted val destination: OnboardingDestination,
    @Assisted private val showOnboarding: Boolean,
    @Assisted private val triggerPoint: NavigationTriggerPoint,
    private val monopoly: PurchaseManager,
    private val analytics: EventLogger,
    private val isUserPremiumUseCase: IsUserPremiumUseCase,
    private val getHasUserCompletedOnboardingUseCase: GetHasUserCompletedOnboardingUseCase,
    private val getPaywallDetailsUseCase: GetPaywallDetailsUseCase,
    private val adPreferences: GetPrivacyPreferenceButtonLabelUseCase,
    private val adConsent: GetPrivacyPreferenceButtonLabelUseCase,
    private val getPaywallConfigurationUseCase: GetPaywallConfigurationUseCase,
    private val getInterstitialAdsConfigurationUseCase: GetInterstitialAdsConfigurationUseCase,
    private val loadAdUseCase: LoadAdUseCase,
    val launchAdUseCase: LaunchAdUseCase,
) : PermissionViewModel<SubscriptionOffer, PaywallEvent>() {

    /**
     * Stays null until getPaywallDetailsUseCase returns. toggleSubscriptionSelection does nothing
     * and onPaywallDismiss skips analytics unless this holds Checkbox details.
     */
    private var paywallDetails: PaywallDetails? = null

    @AssistedFactory
    interface Factory {
        fun create(destination: OnboardingDestination, showOnboarding: Boolean, triggerPoint: NavigationTriggerPoint): EldaRiaViewModel
    }

    /**
     * Adapts the assisted Factory to ViewModelProvider. The cast is unchecked, so this factory
     * must only be asked for EldaRiaViewModel.
     */
    class ViewModelFactory(
        private val presenterFactory: Factory,
        private val destination: OnboardingDestination,
        private val showOnboarding: Boolean,
        private val triggerPoint: NavigationTriggerPoint,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return presenterFactory.create(destination, showOnboarding, triggerPoint) as T
        }
    }

    override fun onInitialState() {
        // Gives the screen a state before details load; toggling leaves this state unchanged.
        setState(SubscriptionOffer.NoSubscriptionOffer)

        // Preloads the interstitial ad for non-premium users when interstitials are enabled.
        viewModelScope.launch {
            val getInterstitialConfig = getInterstitialAdsConfigurationUseCase.getAdsEnablementConfiguration()
            if (!getInterstitialConfig.enabled) return@launch
            // Preloads only under the same conditions (interstitials enabled and showOnboarding)
            // that make onPaywallDismiss emit PaywallClosed instead of dismissing directly.
            if (!showOnboarding) return@launch
            val isUserPremium = isUserPremiumUseCase.isUserPremium().first()
            if (!isUserPremium) loadAdUseCase.loadAd(false, PaywallSource.ONBOARDING)
        }

        viewModelScope.launch {
            // The dismiss button style is sent before details load, so the screen gets it even
            // when loading details fails.
            loadOnboardingState()

            val details = getPaywallDetailsUseCase()
            paywallDetails = details

            // Details of any other kind cannot fill this screen, so no offer is set and a retry is
            // requested instead.
            if (details !is PaywallDetails.Checkbox) {
                reportError("Checkbox paywall details are empty.")
                addAction(PaywallEvent.PaywallRetry)
                return@launch
            }

            // The standard subscription is preselected; toggleSubscriptionSelection switches
            // between it and the free trial.
            setState(SubscriptionOffer.StandardSubscriptionOffer(details.standardSubscription))

            val hasCompleted = getHasUserCompletedOnboardingUseCase()
            val index = initialContentIndex(triggerPoint, hasCompleted)

            val paywallHit = AnalyticsEvent.PaywallHit(
                index,
                getSelectedItemName(),
                details.standardSubscription.sku,
                details.freeTrialSubscription.sku
            )
            analytics.log(paywallHit)

            // A separate coroutine keeps the collect from holding up the rest of this block. Only
            // SUCCESS is handled; any other result leaves the paywall open.
            viewModelScope.launch {
                monopoly.purchaseResults().collect { purchaseResult ->
                    when (purchaseResult) {
                        PurchaseResult.SUCCESS -> {
                            viewModelScope.launch {
                                DownloadFontManifestUseCase(this@EldaRiaViewModel)
                            }
                            addAction(PaywallEvent.DismissPaywall(destination))
                        }
                    }
                }
            }
        }
    }

    private suspend fun loadOnboardingState() {
        val paywallPrivacyButtonStyle = when (triggerPoint) {
            // Only the onboarding trigger uses the configured style; every other trigger gets
            // SMALL_UNFILLED.
            NavigationTriggerPoint.Onboarding -> getPaywallConfigurationUseCase().config
            else -> ButtonStyle.SMALL_UNFILLED
        }
        addAction(PaywallEvent.SetupPaywallDismissButtonType(paywallPrivacyButtonStyle))
    }

    fun toggleSubscriptionSelection() {
        val oldState = state ?: return
        val paywallDetails = paywallDetails as? PaywallDetails.Checkbox ?: return
        val newState = when (oldState) {
            is SubscriptionOffer.StandardSubscriptionOffer -> SubscriptionOffer.FreeTrialOffer(paywallDetails.freeTrialSubscription)
            is SubscriptionOffer.FreeTrialOffer -> SubscriptionOffer.StandardSubscriptionOffer(paywallDetails.standardSubscription)
            // With no offer loaded there is nothing to switch to.
            SubscriptionOffer.NoSubscriptionOffer -> SubscriptionOffer.NoSubscriptionOffer
        }
        setState(newState)
    }

    private fun getSelectedItemName(): String? = when (val trigger = triggerPoint) {
        is NavigationTriggerPoint.FontUnlock -> trigger.selectedFontName
        is NavigationTriggerPoint.KeyboardThemeUnlock -> trigger.selectedKeyboardThemeId
        is NavigationTriggerPoint.DailyFontsUnlockPrompt -> null
        NavigationTriggerPoint.Onboarding -> null
    }

    private fun reportError(message: String) {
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
     * With interstitials enabled during onboarding, PaywallClosed hands the exit to the ad flow,
     * which dismisses afterwards. Otherwise the user goes straight to destination. The dismiss
     * analytics event is tracked only when Checkbox details were loaded.
     */
    fun onPaywallDismiss() {
        val paywallDetails = paywallDetails as? PaywallDetails.Checkbox
        viewModelScope.launch {
            if (paywallDetails != null) {
                val hasCompleted = getHasUserCompletedOnboardingUseCase()
                val index = initialContentIndex(triggerPoint, hasCompleted)

                val paywallDismissed = AnalyticsEvent.PaywallDismissed(
                    selectedContentIndex = index,
                    selectedContentName = getSelectedItemName(),
                    standardSubscriptionProductId = paywallDetails.standardSubscription.sku,
                    freeTrialSubscriptionProductId = paywallDetails.freeTrialSubscription.sku
                )
                analytics.log(paywallDismissed)
            }
            val getInterstitialConfig = getInterstitialAdsConfigurationUseCase.getAdsEnablementConfiguration()
            if (getInterstitialConfig.enabled && showOnboarding) {
                addAction(PaywallEvent.PaywallClosed)
            } else {
                addAction(PaywallEvent.DismissPaywall(destination))
            }
        }
    }
}
