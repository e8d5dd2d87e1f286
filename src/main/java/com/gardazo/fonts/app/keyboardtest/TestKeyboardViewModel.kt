/*
 * Drives the keyboard test screen. loadState sets DefaultState, logs an analytics event, then
 * starts a coroutine that calls signIn only when shouldShowInterstitialAd agrees. The two check
 * methods each read one configuration flag and emit exactly one action. The banner placement id is
 * fixed once in the constructor.
 */
package com.gardazo.fonts.app.keyboardtest

import app.rewards.AdType
import app.rewards.PaywallSource
import app.support.AdPlacementResolver
import app.logging.EventLogger
import androidx.lifecycle.viewModelScope
import app.buildconfig.BuildConfigInfoProvider
import app.bridge.ConsentSaver
import app.bridge.LocaleLoader
import app.bridge.RegionSaver
import app.bridge.SettingsSaver
import app.analytics.events.AnalyticsEvent
import app.auth.AuthLauncher
import app.auth.AuthRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.provider.ConfigReader
import app.monetization.DetailsLoader
import appstate.AppState
import app.keyboardtest.TestKeyboardAction
import app.keyboardtest.TestKeyboardState
import ui.mvi.PermissionViewModel

class TestKeyboardViewModel(
    internal val appState: AppState,
    val eventLogger: EventLogger,
    internal val setHasUserCompletedOnboardingUseCase: ConfigReader,
    internal val getBannerAdsConfigurationUseCase: SettingsSaver,
    buildConfigInfoProvider: BuildConfigInfoProvider,
    internal val isUserPremiumUseCase: DetailsLoader,
    private val getKeyboardThemesConfigurationUseCase: RegionSaver,
    private val getFeaturesAvailabilityConfigurationUseCase: ConsentSaver,
    private val getKeyboardThemesMonetizationConfigurationUseCase:
        LocaleLoader,
    private val loadInterstitialAdUseCase: AuthRepository,
    internal val launchInterstitialAdUseCase: AuthLauncher,
) : PermissionViewModel<TestKeyboardState, TestKeyboardAction>() {

    // Banner ad placement used on the test keyboard screen.
    val bannerAdPlacementId: String

    init {
        buildConfigInfoProvider.getBuildConfigInfo()
        // Computed once from BANNER, TEST_KEYBOARD_SCREEN and false, so the id never changes for
        // the life of this view model.
        bannerAdPlacementId =
            AdPlacementResolver.formatMessage(
                AdType.BANNER,
                PaywallSource.TEST_KEYBOARD_SCREEN,
                false
            )
    }

    override fun loadState() {
        // The state is set before the coroutine starts, so observers get DefaultState even if the
        // ad check suspends or throws.
        setState(TestKeyboardState.DefaultState())
        eventLogger.log(AnalyticsEvent.AppOpenAdsRequested)
        // Runs in viewModelScope, so a pending check is cancelled when the view model is cleared.
        viewModelScope.launch {
            if (shouldShowInterstitialAd()) {
                loadInterstitialAdUseCase.signIn(
                    source = PaywallSource.THEMES_IN_APP,
                )
            }
        }
    }

    /**
     * Emits exactly one action per call: Start (shows the explore fonts button) when showPopup is
     * set, Stop (hides it) otherwise.
     */
    suspend fun checkKeyboardEnabled() {
        addAction(
            if (getFeaturesAvailabilityConfigurationUseCase().showPopup) {
                TestKeyboardAction.Start
            } else {
                TestKeyboardAction.Stop
            }
        )
    }

    /**
     * Emits exactly one action per call: Retry when the themes configuration's secondary flag is
     * set, Dismiss otherwise.
     */
    suspend fun checkThemesButton() {
        addAction(
            if (getKeyboardThemesConfigurationUseCase().secondary) {
                TestKeyboardAction.Retry
            } else {
                TestKeyboardAction.Dismiss
            }
        )
    }

    /**
     * Returns true only when flagB is set and the first premium value is false. For example, flagB
     * true and premium false gives true. Because && short-circuits, the premium flow is not
     * collected when flagB is false.
     */
    suspend fun shouldShowInterstitialAd(): Boolean {
        return getKeyboardThemesMonetizationConfigurationUseCase.loadLocale().flagB &&
            !isUserPremiumUseCase.load().first()
    }

    companion object
}
