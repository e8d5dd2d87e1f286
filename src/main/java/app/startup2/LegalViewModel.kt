/*
 * Runs the legal-consent screen. loadState maps the given LegalRequirementValue to a LegalState,
 * adding the ToS effective date in the two ToS-changed cases, and the handlers then branch on that
 * state. After ToS acceptance, handleLegalState either navigates on or moves to the privacy step.
 * Acknowledging privacy reads the ToS state, then navigates on success or emits Finished on
 * failure. Link clicks emit URL-opening events.
 */
package app.startup2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.legal.usecases.LegalRequirementStateReader
import app.legal.usecases.LegalRequirementTextProvider
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import app.result.Result
import kotlinx.coroutines.launch
import remote.AcceptLegalRequirementsUseCase
import ui.mvi.PermissionViewModel

class LegalViewModel(
    private val legalRequirementValue: LegalRequirementValue,
    val nextDestination: OnboardingDestination,
    private val termsOfServiceUrl: LegalRequirementTextProvider,
    private val privacyPolicyUrl: LegalRequirementTextProvider,
    private val legalDates: LegalRequirementStateReader,
    val acceptLegalRequirementsUseCase: AcceptLegalRequirementsUseCase,
    private val privacyRepository: LegalRequirementTextProvider,
    private val tosRepository: LegalRequirementStateReader,
    val legalRepository: LegalRequirementStateReader
) : PermissionViewModel<LegalState, LegalEvent>() {


    // After the ToS is accepted: leave if only the ToS changed, else go on to the privacy step
    fun handleLegalState() {
        when (getState()) {
            // FirstTime and PrivacyChanged, like the null of a state not yet set, do nothing here.
            LegalState.FirstTime -> {}
            is LegalState.TosChanged -> {
                addAction(LegalEvent.NavigateToNextOnboardingScreen(nextDestination))
            }
            LegalState.PrivacyChanged -> {}
            is LegalState.TosAndPrivacyChanged ->  {
                // No navigation event is sent here; in the new state the accept button routes to
                // onPPAcknowledged next.
                setState(LegalState.PrivacyChanged)
            }
            null -> {}
        }
    }

    override fun loadState() {
        viewModelScope.launch {
            setState(
                when (legalRequirementValue) {
                    LegalRequirementValue.FirstTime -> LegalState.FirstTime
                    LegalRequirementValue.TosChanged -> LegalState.TosChanged(
                        legalDates.legalRequirementsManager.getTosEffectiveDate()
                    )
                    LegalRequirementValue.PrivacyChanged -> LegalState.PrivacyChanged
                    LegalRequirementValue.TosAndPrivacyChanged -> LegalState.TosAndPrivacyChanged(
                        legalDates.legalRequirementsManager.getTosEffectiveDate()
                    )
                    else -> LegalState.FirstTime
                }
            )
        }
    }

    fun onPPAcknowledged() {
        viewModelScope.launch {
            // Only the result type of the ToS state read matters, and its value is discarded. A
            // failure ends the flow with Finished rather than navigating.
            when (tosRepository.readState()) {
                is Result.Failure -> {
                    addAction(LegalEvent.Finished)
                }
                is Result.Success -> {
                    addAction(LegalEvent.NavigateToNextOnboardingScreen(nextDestination))
                }
            }
        }
    }

    fun onTosAccepted() {
        viewModelScope.launch {
           // ToS acceptance goes through the manager reached via privacyRepository. On success,
           // handleLegalState picks navigation or the privacy step from the current state.
           when (privacyRepository.legalRequirementsManager.acceptTermsOfServices()) {
                is Result.Failure -> {
                    addAction(LegalEvent.Finished)
                }
                is Result.Success -> {
                    handleLegalState()
                }
           }
        }
    }

    fun onTosClicked() = addAction(LegalEvent.OpenUrlInBrowser(termsOfServiceUrl()))

    fun onPrivacyNoticeClicked() = addAction(LegalEvent.OpenUrlInBrowser(privacyPolicyUrl()))

    /** First acceptance takes both texts at once; a privacy update only acknowledges the notice. */
    fun onAcceptAndContinueButtonClicked() {
        when (getState()) {
            LegalState.FirstTime -> viewModelScope.launch { OnTosAndPpAcceptedFirstTime(this@LegalViewModel)() }
            // In any other state, including before a state is set, the button does nothing.
            LegalState.PrivacyChanged -> onPPAcknowledged()
            else -> {}
        }
    }

    fun onCloseButtonClicked() {
        // Dismissal is handled by OnTosDismissed, built around this view model and run in its
        // scope.
        viewModelScope.launch { OnTosDismissed(this@LegalViewModel)() }
    }

    class Factory(
        private val viewModelFactory: LegalViewModelFactory,
        private val legalRequirementValue: LegalRequirementValue,
        private val nextDestination: OnboardingDestination
    )  : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not used; the injected factory gets the stored requirement value and
            // destination.
            return viewModelFactory.create(
                legalRequirementValue,
                nextDestination
            ) as T
        }
    }
}
