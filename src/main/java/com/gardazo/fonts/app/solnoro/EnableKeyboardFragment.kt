/*
 * Lets the user open the system's input-method settings and input-method picker during onboarding,
 * then moves on to the next onboarding screen. The view model sends OnboardingSetupState values,
 * which renderState maps onto two buttons and a checkmark. It also sends OnboardingNavigation
 * actions, which handleAction turns into navigation, a settings screen, the picker or an ad. A
 * window-focus listener asks the view model to reload its state whenever the window regains focus,
 * so the screen refreshes after the user comes back from settings or the picker.
 */
package com.gardazo.fonts.app.solnoro

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.view.ViewTreeObserver
import app.solnoro.EnableKeyboardViewModel
import app.solnoro.EnableKeyboardViewModelFactory
import app.solnoro.OnboardingNavigation
import app.solnoro.OnboardingSetupState
import app.solnoro.displayAd
import app.ui.ClickListener
import app.ui.ClickListener2
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.databinding.FragmentEnableKeyboardBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.safeNavigate
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnableKeyboardFragment : Hilt_EnableKeyboardFragment<OnboardingSetupState, OnboardingNavigation>(R.layout.fragment_enable_keyboard) {

    /**
     * Hilt sets this before the fragment's view exists; it must be set before viewModel is first
     * read, because the factory below captures it.
     */
    @Inject
    lateinit var viewModelAssistedFactory: EnableKeyboardViewModelFactory

    private val binding by viewBindingFragment(FragmentEnableKeyboardBinding::bind)

    private val navArgs: EnableKeyboardFragmentArgs by navArgs()
    /**
     * Lazy: the first read builds the view model and reads navArgs, which parses the fragment's
     * arguments through EnableKeyboardFragmentArgs.fromBundle, so a missing or null
     * nextDestination throws at that moment.
     */
    override val viewModel: EnableKeyboardViewModel by viewModels {
        EnableKeyboardViewModel.ViewModelFactory(viewModelAssistedFactory, navArgs.nextDestination)
    }

    /**
     * Kept in a field so the same instance is both added and removed; a fresh lambda at removal
     * would not match and the listener would stay registered.
     */
    private val focusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        // Back from the system's settings or picker: the keyboard's state is read again.
        if (hasFocus) viewModel.loadState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.enableFontsButton.setOnClickListener(ClickListener(this, 1))
        binding.switchToFontsButton.setOnClickListener(ClickListener2(this, 1))

        // Adding a listener to an observer that is no longer alive throws IllegalStateException,
        // so the call is guarded.
        if (binding.root.viewTreeObserver.isAlive) {
            binding.root.viewTreeObserver.addOnWindowFocusChangeListener(focusChangeListener)
        }
    }

    override fun onDestroyView() {
        // The view is off the window by now, so the listener is removed from the window's
        // observer, which took it over when the view was attached.
        activity?.window?.decorView?.viewTreeObserver?.let { observer ->
            if (observer.isAlive) observer.removeOnWindowFocusChangeListener(focusChangeListener)
        }
        // Called only after the listener is gone, so no focus event can call viewModel.loadState
        // for a destroyed view.
        super.onDestroyView()
    }

    private fun showInputMethodPicker() {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
    }

    /**
     * If no activity handles the input-method settings action, a long toast replaces the crash
     * that startActivity would cause.
     */
    private fun openKeyboardSettings() {
            try {
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                val toast = Toast.makeText(
                    requireContext(),
                    getString(R.string.setup_wizard_step_one_action_error_no_settings_activity),
                    Toast.LENGTH_LONG
                )
                toast.show()
            }
    }

    /**
     * The result is a when expression; destinations and actions with no branch fall to the empty
     * else and do nothing.
     */
    override fun handleAction(action: OnboardingNavigation) = when (action) {
        is OnboardingNavigation.NavigateToNextOnboardingScreen -> {
            when (action.destination) {
                is OnboardingDestination.LanguageSelectionScreen -> {
                    findNavController().safeNavigate(
                        EnableKeyboardFragmentDirections.ActionEnableKeyboardFragmentToLanguageSelectionFragment()
                    )
                }
                is OnboardingDestination.EldaRiaScreen -> {
                    findNavController().safeNavigate(
                        EnableKeyboardFragmentDirections.ActionEnableKeyboardFragmentToEldaRiaFragment(
                            nextDestination = action.destination.nextDestination ?: OnboardingDestination.TestKeyboardScreen,
                            triggerPoint = NavigationTriggerPoint.Onboarding
                        )
                    )
                }
                OnboardingDestination.TestKeyboardScreen -> {
                    val navController = findNavController()
                    // The bundle is empty, so the test keyboard screen receives no arguments
                    // through this navigation.
                    val bundle = Bundle()
                    // Navigation failures are only logged.
                    try {
                        // NavController.navigate throws IllegalArgumentException when the current
                        // destination has no such action, for example after a double tap has
                        // already moved on.
                        navController.navigate(
                            R.id.action_enableKeyboardFragment_to_testKeyboardFragment,
                            bundle
                        )
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
                else -> {}
            }
        }
        // The onboarding interstitial shows on this activity, then the view model moves on.
        OnboardingNavigation.Initial -> {
            // The activity is read now, while the fragment is attached, because requireActivity
            // would throw inside the coroutine if the fragment detached first.
            val activity = requireActivity()
            // Runs in the view model's scope, so the ad call survives the fragment's view being
            // destroyed and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.displayAd(activity) }
            // Without this, the branch's value would be the Job from launch instead of Unit.
            Unit
        }
        OnboardingNavigation.OpenKeyboardSettings -> openKeyboardSettings()
        OnboardingNavigation.ShowKeyboardPicker -> showInputMethodPicker()
        // The other outcomes carry no destination and move nothing.
        else -> {}
    }

    /**
     * The when lists both states with no else, and each branch sets all three views, so no value
     * from an earlier state stays on screen.
     */
    override fun renderState(state: OnboardingSetupState) = when (state) {
        is OnboardingSetupState.Completed -> {
            binding.enableFontsButton.isEnabled = true
            binding.switchToFontsButton.isEnabled = false
            binding.checkmark.visibility = View.INVISIBLE
        }
        is OnboardingSetupState.Pending -> {
            binding.enableFontsButton.isEnabled = false
            binding.switchToFontsButton.isEnabled = true
            binding.checkmark.visibility = View.VISIBLE
        }
    }
}
