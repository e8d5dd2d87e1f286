/*
 * Runs the keyboard-enabling onboarding step. On load it may call loadAdUseCase.signIn. If the
 * input method is already enabled, it records setup and moves on. Otherwise it publishes a Pending
 * or Completed state. navigateNext chooses the next screen and emits it as a navigation action. It
 * puts an EldaRiaScreen step ahead of the configured destination when the privacy settings are
 * enabled and flagged and the user is not paying.
 */
package app.solnoro

import appstate.AndroidAppState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.AuthLauncher
import app.auth.AuthRepository
import app.bridge.PrivacyLoader
import app.bridge.RegionLoader
import appstate.AppState
import app.logging.EventLogger
import app.monetization.DetailsLoader
import app.rewards.PaywallSource
import usecases.NotifyKeyboardSetupReachedUseCase as SetupTracker
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.mvi.PermissionViewModel

class EnableKeyboardViewModel(
  private val nextDestination: OnboardingDestination,
  val keyboardChecker: AndroidAppState,
  val inputMethodChecker: AppState,
  private val setupTracker: SetupTracker,
  val settings: EventLogger,
  private val isUserPremiumUseCase: DetailsLoader,
  internal val getPaywallConfigurationUseCase: PrivacyLoader,
  internal val getInterstitialAdsConfigurationUseCase: RegionLoader,
  private val loadAdUseCase: AuthRepository,
  internal val launchAdUseCase: AuthLauncher,
) :
  PermissionViewModel<OnboardingSetupState, OnboardingNavigation>() {

  override fun loadState() {
    // This runs in its own coroutine, apart from the branch below. signIn is called only when
    // loadRegion reports enabled and the first value from the premium flow is false.
    viewModelScope.launch {
      if (getInterstitialAdsConfigurationUseCase.loadRegion().enabled) {
        val isPaying: Flow<Boolean> = isUserPremiumUseCase.load()
        if (!isPaying.first()) {
          loadAdUseCase.signIn(false, PaywallSource.ONBOARDING)
        }
      }
    }
    // If the input method is already enabled, record setup and then move on (through the
    // onboarding interstitial when no paywall follows); both run in order within one coroutine.
    if (inputMethodChecker.isKeyboardEnabled()) {
      viewModelScope.launch {
        setupTracker()
        displayInterstitialAd()
      }
    } else {
      // The state follows keyboardChecker.e(): true gives Pending, and false gives Completed.
      setState(
        when {
          keyboardChecker.e() -> OnboardingSetupState.Pending
          else -> OnboardingSetupState.Completed
        })
      // setupTracker is launched here as well, so it runs whichever branch is taken.
      viewModelScope.launch { setupTracker() }
    }
  }

  internal suspend fun navigateNext() {
    // For example, if nextDestination is X and the user qualifies, the target is
    // EldaRiaScreen(nextDestination = X), which carries X forward. Otherwise the target is X
    // itself.
    val destination =
      if (shouldAddInstantPaywallDestination()) {
        OnboardingDestination.EldaRiaScreen(nextDestination = nextDestination)
      } else {
        nextDestination
      }
    addAction(OnboardingNavigation.NavigateToNextOnboardingScreen(destination))
  }

  private suspend fun shouldAddInstantPaywallDestination(): Boolean {
    val paywallSetting = getPaywallConfigurationUseCase.loadPrivacy()
    // An EldaRiaScreen is never wrapped in another one, and both enabled and flagged must be true.
    // Only after these checks is the premium flow consulted, using its first emitted value.
    if (nextDestination is OnboardingDestination.EldaRiaScreen ||
        !paywallSetting.enabled ||
        !paywallSetting.flagged
    )
      return false
    val isPaying: Flow<Boolean> = isUserPremiumUseCase.load()
    if (isPaying.first()) return false
    return true
  }

  /**
   * Lets ViewModelProvider create this view model with a fixed nextDestination. The created
   * instance is cast, unchecked, to whatever class is requested.
   */
  class ViewModelFactory(
    private val viewModelFactory: EnableKeyboardViewModelFactory,
    private val nextDestination: OnboardingDestination
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return viewModelFactory.createViewModel(nextDestination) as T
    }
  }
}
