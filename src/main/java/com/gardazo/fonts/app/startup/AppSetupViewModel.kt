/*
 * Works out which onboarding screen follows app setup, using the injected use cases, app state and
 * remote settings. loadState has to run first to enter Loading, and the launched coroutine does
 * the rest. computeOnboardingDestination builds the destination from the inside out. It picks a
 * base screen, then each check that calls for a screen wraps the current result. Because the legal
 * check is applied last, it gives the outermost destination.
 */
package com.gardazo.fonts.app.startup

import androidx.lifecycle.viewModelScope
import app.startup2.AppSetupEvent
import app.startup2.setupApp
import appsetup.AppSetupViewState
import appstate.AppState
import appstate.AppVersionProvider
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import app.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import languages.IsLanguagesSetupCompletedUseCase
import remote.AppSettings
import legal.CheckLegalRequirementsUseCase
import ui.mvi.PermissionViewModel
import app.bridge.PrivacyLoader
import app.monetization.DetailsLoader
import setup.InstallNecessaryUIComponentsUseCase
import setup.SetupAppUseCase

class AppSetupViewModel(
    private val checkLegalRequirementsUseCase: CheckLegalRequirementsUseCase,
    internal val appVersionProvider: AppVersionProvider,
    private val appSettings: AppSettings,
    internal val setupAppUseCase: SetupAppUseCase,
    private val isUserPremiumUseCase: DetailsLoader,
    private val getPaywallConfigurationUseCase: PrivacyLoader,
    private val appState: AppState,
    private val isLanguagesSetupCompletedUseCase: IsLanguagesSetupCompletedUseCase,
    internal val installNecessaryUIComponentsUseCase: InstallNecessaryUIComponentsUseCase
) : PermissionViewModel<AppSetupViewState, AppSetupEvent>() {

    /**
     * Loading is set before the coroutine starts; setupApp() then runs setup and sends the
     * navigation event, or shows the error state.
     */
    override fun loadState() {
        setState(AppSetupViewState.Loading)
        viewModelScope.launch {
            setupApp()
        }
    }

    /**
     * Re-runs the whole load, so the view goes back to Loading before setup is tried again.
     */
    fun onRetryClicked() = loadState()

    // Each later screen wraps the destination chosen so far as its next destination.
    internal suspend fun computeOnboardingDestination(): OnboardingDestination {
        var destination: OnboardingDestination = OnboardingDestination.TestKeyboardScreen

        if (!isLanguagesSetupCompletedUseCase.isLanguagesSetupCompleted()) {
            // This replaces the base screen rather than wrapping it.
            destination = OnboardingDestination.LanguageSelectionScreen
        }

        // The condition short-circuits, so the premium flow is read only when both privacy flags
        // are set, and first() suspends until that flow emits.
        if (getPaywallConfigurationUseCase.loadPrivacy().enabled &&
            getPaywallConfigurationUseCase.loadPrivacy().flagged &&
            !isUserPremiumUseCase.load().first()
        ) {
            destination = OnboardingDestination.EldaRiaScreen(destination)
        }

        if (!appState.isKeyboardEnabled()) {
            destination = OnboardingDestination.EnableKeyboardScreen(destination)
        }

        // A failed lookup does not lead to the age insertion screen.
        val isUserAgeOverMinimumForLogging = when (val result =
            appSettings.isUserAgeOverMinimumForLogging()) {
            is Result.Failure -> true
            is Result.Success -> result.value != null
        }

        // Example: languages done, paywall off, keyboard disabled, age unknown and no legal change
        // give AgeInsertionScreen(EnableKeyboardScreen(TestKeyboardScreen)).
        if (!isUserAgeOverMinimumForLogging) {
            destination = OnboardingDestination.AgeInsertionScreen(destination)
        }

        val value = checkLegalRequirementsUseCase.checkChanges()
        // Any other value adds the legal screen, which also carries that value.
        if (value != LegalRequirementValue.NothingChanged) {
            destination = OnboardingDestination.LegalScreen(destination, value)
        }

        return destination
    }
}
