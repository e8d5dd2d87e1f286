/*
 * Drives the app's setup and onboarding screen: it shows either a loading or an error layout and
 * reacts to one-off events by starting a setup step or navigating to the next onboarding screen.
 * The base class is given the view-state and event types and the Hilt view model. The fragment
 * answers it through two overrides: renderState toggles two view groups, and handleAction either
 * attaches the setup installer or maps a destination to a navigation action. The retry button is
 * wired once the view exists.
 */
package com.gardazo.fonts.app.startup

import app.ui.ClickListener2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.startup2.AppSetupEvent
import appsetup.AppSetupViewState
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.databinding.FragmentAppSetupBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.safeNavigate
import extensions.show
import app.messaging.NotificationHubFactory
import javax.inject.Inject
import brimedex.BrimeDexSetup

@AndroidEntryPoint
class AppSetupFragment : Hilt_AppSetupFragment<AppSetupViewState, AppSetupEvent>(
    R.layout.fragment_app_setup
) {

    /**
     * Hilt injects this field when the fragment attaches. It is read only in the Loading branch,
     * where it builds an object around this fragment's NavController.
     */
    @Inject
    lateinit var brimeDexFactory: NotificationHubFactory

    @Inject
    lateinit var brimeDexInstaller: BrimeDexSetup

    // region data binding

    private val binding by viewBindingFragment(FragmentAppSetupBinding::bind)

    // endregion

    // region overridden

    override val viewModel by viewModels<AppSetupViewModel>()

    /**
     * Handles one-off events, separate from the persistent view state in renderState.
     */
    override fun handleAction(action: AppSetupEvent) {
        when (action) {
            is AppSetupEvent.Loading -> {
                // requireActivity throws if the fragment is not attached, so this must run while
                // it is. The three Params numbers are passed through unchanged.
                brimeDexInstaller.attach(
                    activity = requireActivity(),
                    brimeDex = brimeDexFactory.create(findNavController()),
                    params = BrimeDexSetup.Params(4, 2, 12)
                )
            }
            is AppSetupEvent.NavigateToNextOnboardingScreen -> {
                // Each destination maps to one generated Directions action. A null nextDestination
                // falls back to TestKeyboardScreen, so any chain without an explicit successor
                // ends at the keyboard test. LanguageSelectionScreen carries no next destination.
                // EldaRiaScreen also passes the Onboarding trigger point and false as its
                // positional third argument.
                when (val destination = action.destination) {
                    is OnboardingDestination.LegalScreen -> findNavController().safeNavigate(
                        AppSetupFragmentDirections.actionAppSetupFragmentToLegalFragment(
                            legalValue = destination.legalRequirementValue,
                            nextDestination = destination.nextDestination
                                ?: OnboardingDestination.TestKeyboardScreen
                        )
                    )
                    is OnboardingDestination.AgeInsertionScreen -> findNavController().safeNavigate(
                        AppSetupFragmentDirections.actionAppSetupFragmentToAgeInsertionFragment(
                            nextDestination = destination.nextDestination
                                ?: OnboardingDestination.TestKeyboardScreen
                        )
                    )
                    is OnboardingDestination.EnableKeyboardScreen -> findNavController().safeNavigate(
                        AppSetupFragmentDirections.actionAppSetupFragmentToEnableKeyboardFragment(
                            nextDestination = destination.nextDestination
                                ?: OnboardingDestination.TestKeyboardScreen
                        )
                    )
                    is OnboardingDestination.LanguageSelectionScreen -> findNavController().safeNavigate(
                        AppSetupFragmentDirections.actionAppSetupFragmentToLanguageSelectionFragment()
                    )
                    is OnboardingDestination.EldaRiaScreen -> findNavController().safeNavigate(
                        AppSetupFragmentDirections.actionAppSetupFragmentToEldaRiaFragment(
                            triggerPoint = NavigationTriggerPoint.Onboarding,
                            nextDestination = destination.nextDestination ?: OnboardingDestination.TestKeyboardScreen,
                            false,
                        )
                    )
                    is OnboardingDestination.TestKeyboardScreen -> {
                        // Navigation failures are only logged, not propagated
                        try {
                            // This branch navigates by raw action id with an empty Bundle instead
                            // of safeNavigate, so failures are caught here. findNavController
                            // throws IllegalStateException when no controller is found. navigate
                            // throws IllegalArgumentException when the action is not reachable
                            // from the current destination.
                            findNavController().navigate(
                                R.id.action_appSetupFragment_to_testKeyboardFragment, Bundle()
                            )
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun renderState(state: AppSetupViewState) {
        // The two states are mutually exclusive, so each branch shows one group and hides the
        // other. Exactly one of loading or error is visible after any render.
        when (state) {
            is AppSetupViewState.Loading -> {
                binding.errorGroup.hide()
                binding.loadingGroup.show()
            }
            is AppSetupViewState.Error -> {
                binding.errorGroup.show()
                binding.loadingGroup.hide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the view exists before the binding is read. The
        // listener gets this fragment and the value 4 as they stand.
        binding.retryButton.setOnClickListener(ClickListener2(this, 4))
    }

    // endregion

    companion object
}
