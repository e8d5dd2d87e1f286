/*
 * Lets the user pick a birth date and then moves onboarding on to the screen named by the
 * navigation arguments. The view model is built with that next destination. It sends states to
 * renderState and one-off events to handleAction. The picker's change listener feeds each picked
 * date back through onDateChanged. onResume asks the view model to re-send the stored date, so the
 * picker's shown date and upper bound are set again whenever the screen returns.
 */
package com.gardazo.fonts.app.startup

import app.ui.ClickListener2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.startup2.AgeInsertionEvent
import app.startup2.AgeInsertionState
import app.startup2.AgeInsertionViewModel
import app.startup2.AgeInsertionViewModelFactory
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.databinding.FragmentAgeInsertionBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.safeNavigate
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

@AndroidEntryPoint
class AgeInsertionFragment :
    Hilt_AgeInsertionFragment<AgeInsertionState, AgeInsertionEvent>(R.layout.fragment_age_insertion) {

    /**
     * Parsed lazily from the fragment's arguments; only nextDestination is read, and only inside
     * the view model factory.
     */
    private val args by navArgs<AgeInsertionFragmentArgs>()

    @Inject
    lateinit var viewModelAssistedFactory: AgeInsertionViewModelFactory

    /**
     * The factory lambda runs on first access, reading both the injected factory and args, so the
     * view model must not be touched before injection has happened.
     */
    override val viewModel: AgeInsertionViewModel by viewModels {
        AgeInsertionViewModel.Factory(viewModelAssistedFactory, args.nextDestination)
    }

    private val binding by viewBindingFragment(FragmentAgeInsertionBinding::bind)

    /**
     * InitDate pushes a date, and an optional upper bound, into the picker;
     * NavigateToNextOnboardingScreen picks a navigation action by the destination's type.
     */
    override fun handleAction(action: AgeInsertionEvent) {
        when (action) {
            is AgeInsertionEvent.InitDate -> binding.userAgeDatePicker.apply {
                // The bound is applied before updateDate because DatePicker clamps dates to its
                // min and max; a null maxDate keeps whatever bound the picker already had.
                action.maxDate?.let { maxDate = it.timeInMillis }
                // Calendar.MONTH is zero-based, as DatePicker's month is, so it passes straight
                // through: March is 2 on both sides.
                updateDate(action.currentDate.get(Calendar.YEAR), action.currentDate.get(Calendar.MONTH), action.currentDate.get(Calendar.DAY_OF_MONTH))
            }
            is AgeInsertionEvent.NavigateToNextOnboardingScreen -> {
                // For EldaRiaScreen and EnableKeyboardScreen a missing inner nextDestination falls
                // back to TestKeyboardScreen; LanguageSelectionScreen relies on the default
                // isOnboarding = true; any other destination reaches the else branch and nothing
                // happens.
                when (action.destination) {
                    is OnboardingDestination.EldaRiaScreen -> findNavController().safeNavigate(
                        AgeInsertionFragmentDirections.actionAgeInsertionFragmentToEldaRiaFragment(
                            nextDestination = action.destination.nextDestination ?: OnboardingDestination.TestKeyboardScreen,
                            triggerPoint = NavigationTriggerPoint.Onboarding,
                            shouldShowInterstitialAd = false,
                        ),
                    )
                    is OnboardingDestination.EnableKeyboardScreen -> findNavController().safeNavigate(
                        AgeInsertionFragmentDirections.actionAgeInsertionFragmentToEnableKeyboardFragment(
                            action.destination.nextDestination ?: OnboardingDestination.TestKeyboardScreen,
                        ),
                    )
                    is OnboardingDestination.LanguageSelectionScreen -> findNavController().safeNavigate(
                        AgeInsertionFragmentDirections.actionAgeInsertionFragmentToLanguageSelectionFragment(),
                    )
                    // Matched by equality rather than by type, and navigated by raw action id with
                    // an empty Bundle instead of through safeNavigate.
                    OnboardingDestination.TestKeyboardScreen -> {
                        val navController = findNavController()
                        // Navigation failures are logged instead of crashing the screen
                        try {
                            // NavController.navigate throws IllegalArgumentException when the
                            // action cannot be resolved from the current destination, and
                            // IllegalStateException when navigation is not possible in the current
                            // state.
                            navController.navigate(R.id.action_ageInsertionFragment_to_testKeyboardFragment, Bundle())
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The confirm button and the date label depend on hasDateChanged, so nothing can be confirmed
     * until the user has moved the picker at least once.
     */
    @Suppress("MagicNumber")
    override fun renderState(state: AgeInsertionState) {
        when (state) {
            is AgeInsertionState.Ready -> {
                binding.userAgeDatePicker.isEnabled = true
                binding.userAgeConfirmButton.isEnabled = state.hasDateChanged
                binding.birthdayValue.text = if (state.hasDateChanged) {
                    // Default style and default locale. format receives a Long, which DateFormat
                    // treats as epoch milliseconds.
                    val formatter = DateFormat.getDateInstance()
                    formatter.format(state.birthDate.timeInMillis)
                } else {
                    ""
                }
            }
            // The label text is left as it was, so a date shown before loading stays visible while
            // the controls are disabled.
            AgeInsertionState.Loading -> {
                binding.userAgeDatePicker.isEnabled = false
                binding.userAgeConfirmButton.isEnabled = false
            }
        }
    }

    /**
     * Each resume re-sends the stored birth date with the current time as maxDate, so the picker's
     * upper bound is refreshed to the moment of resuming. Nothing is sent unless the state is
     * Ready.
     */
    override fun onResume() {
        super.onResume()
        (viewModel.getState() as? AgeInsertionState.Ready)?.let {
            viewModel.addAction(
                AgeInsertionEvent.InitDate(
                    it.birthDate,
                    GregorianCalendar().apply { timeInMillis = viewModel.clock() },
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userAgeConfirmButton.setOnClickListener(ClickListener2(this, 3))

        // The picker is seeded with its own current year, month and day, so this call only
        // attaches the listener and does not move the date.
        binding.userAgeDatePicker.init(binding.userAgeDatePicker.year, binding.userAgeDatePicker.month, binding.userAgeDatePicker.dayOfMonth) { _, y, m, d ->
            val cal = Calendar.getInstance()
            // set(y, m, d) changes only the date fields. The hour, minute and seconds of the
            // moment the listener runs stay in cal, so picking year y, month m, day d at 14:30
            // gives that day at 14:30.
            cal.set(y, m, d)
            viewModel.onDateChanged(cal)
        }
    }
}
