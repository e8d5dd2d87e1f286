package com.gardazo.fonts.app.keyboardtest

import app.rewards.AdType
import app.rewards.PaywallSource
import adplacement.AdPlacementResolver
import app.logging.EventLogger
import androidx.lifecycle.viewModelScope
import buildconfig.BuildConfigInfoProvider
import configuration.GetBannerAdsConfigurationUseCase
import configuration.GetFeaturesAvailabilityConfigurationUseCase
import configuration.GetKeyboardThemesConfigurationUseCase
import configuration.GetKeyboardThemesMonetizationConfigurationUseCase
import app.analytics.events.AnalyticsEvent
import interstitial.LaunchInterstitialAdUseCase
import interstitial.LoadInterstitialAdUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboarding.SetHasUserCompletedOnboardingUseCase
import premium.IsUserPremiumUseCase
import state.AppState
import app.keyboardtest.TestKeyboardAction
import app.keyboardtest.TestKeyboardState
import viewmodel.BaseViewModel

class TestKeyboardViewModel(
    private val appState: AppState,
    private val eventLogger: EventLogger,
    private val setHasUserCompletedOnboardingUseCase: SetHasUserCompletedOnboardingUseCase,
    private val getBannerAdsConfigurationUseCase: GetBannerAdsConfigurationUseCase,
    buildConfigInfoProvider: BuildConfigInfoProvider,
    private val isUserPremiumUseCase: IsUserPremiumUseCase,
    private val getKeyboardThemesConfigurationUseCase: GetKeyboardThemesConfigurationUseCase,
    private val getFeaturesAvailabilityConfigurationUseCase: GetFeaturesAvailabilityConfigurationUseCase,
    private val getKeyboardThemesMonetizationConfigurationUseCase:
        GetKeyboardThemesMonetizationConfigurationUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val launchInterstitialAdUseCase: LaunchInterstitialAdUseCase,
) : BaseViewModel<TestKeyboardState, TestKeyboardAction>() {

    // Banner ad placement used on the test keyboard screen.
    val bannerAdPlacementId: String

    init {
        // Runs once per view model, before the banner placement id below is resolved.
        buildConfigInfoProvider.prepare()
        bannerAdPlacementId =
            AdPlacementResolver.resolve(
                AdType.BANNER,
                PaywallSource.TEST_KEYBOARD_SCREEN,
                false
            )
    }

    override fun onInitialState() {
        setState(TestKeyboardState.DefaultState())
        eventLogger.log(AnalyticsEvent.AppOpenAdsRequested)
        // Runs in viewModelScope, so clearing the view model cancels the pending ad load. The
        // default state is set first and doesn't wait on this config lookup.
        viewModelScope.launch {
            if (shouldShowInterstitialAd()) {
                loadInterstitialAdUseCase(
                    source = PaywallSource.THEMES_IN_APP,
                )
            }
        }
    }

    /**
     * Emits exactly one action per call: HideKeyboardAndReturn when showPopup is set,
     * NavigateToHome otherwise.
     */
    suspend fun checkKeyboardEnabled() {
        addAction(
            if (getFeaturesAvailabilityConfigurationUseCase().showPopup) {
                TestKeyboardAction.HideKeyboardAndReturn
            } else {
                TestKeyboardAction.NavigateToHome
            }
        )
    }

    /**
     * Emits one action per call, so the button's visibility follows the secondary flag as of the
     * latest check.
     */
    suspend fun checkThemesButton() {
        addAction(
            if (getKeyboardThemesConfigurationUseCase().secondary) {
                TestKeyboardAction.ShowThemesButton
            } else {
                TestKeyboardAction.HideThemesButton
            }
        )
    }

    /**
     * True only when monetization config enables interstitials and the user is not premium. The &&
     * short-circuits, so the premium flow is not read when interstitials are disabled, and first()
     * takes its current value and suspends until it emits.
     */
    suspend fun shouldShowInterstitialAd(): Boolean {
        return getKeyboardThemesMonetizationConfigurationUseCase().interstitialAdsEnabled &&
            !isUserPremiumUseCase().first()
    }

    companion object
}
