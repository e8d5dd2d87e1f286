/*
 * Screen where the user tries typing with the keyboard: taps, long presses and typing become view
 * model actions or state changes, and handleAction turns each action into view work such as
 * navigating, toggling buttons, raising the soft keyboard or showing a banner ad. While the
 * fragment is resumed, a coroutine in the view model's scope runs onForeground. Pausing cancels
 * that coroutine and queues Refresh, which hides the banner. The banner is created on the first
 * ShowBannerAd, and its generated id is kept in adViewId so later actions find and reuse that view
 * instead of adding another.
 */
package com.gardazo.fonts.app.keyboardtest

import app.ads.events.PaidAdListener
import app.analytics.events.AnalyticsEvent
import app.util2.anchoredBannerAdSize
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.app.web.WebContentActivity
import com.gardazo.fonts.databinding.FragmentTestKeyboardBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.safeNavigate
import extensions.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.keyboardtest.TestKeyboardAction
import app.keyboardtest.TestKeyboardState
import app.keyboardtest.onForeground
import view.animation.LongPressTouchListener

@AndroidEntryPoint
class TestKeyboardFragment :
    Hilt_TestKeyboardFragment(R.layout.fragment_test_keyboard) {

    /**
     * Id of the banner Ad View, once it has been added to the layout.
     */
    var adViewId: Int? = null

    /**
     * Holds the onForeground coroutine while the fragment is resumed and is null after a pause, so
     * at most one such coroutine is tracked at a time.
     */
    private var foregroundJob: Job? = null

    val binding: FragmentTestKeyboardBinding by viewBindingFragment(FragmentTestKeyboardBinding::bind)

    override val viewModel: TestKeyboardViewModel by viewModels()

    /**
     * Maps a fixed code to an action: 0 queues Loading, which opens the info menu sheet, and 1
     * queues Back; any other code does nothing on click.
     */
    private inner class ButtonClickListener(private val action: Int) :
        View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    viewModel.addAction(TestKeyboardAction.Loading)
                }

                1 -> {
                    viewModel.addAction(TestKeyboardAction.Back)
                }
            }
        }
    }

    /**
     * Wraps a lambda as a click listener and ignores the clicked view.
     */
    private inner class ClickListener2(private val onClicked: () -> Unit) :
        View.OnClickListener {
        override fun onClick(view: View) {
            onClicked()
        }
    }

    override fun onPause() {
        super.onPause()
        foregroundJob?.cancel()
        foregroundJob = null
        // Queuing Refresh on pause makes handleAction hide the banner if one has been added.
        viewModel.addAction(TestKeyboardAction.Refresh)
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // This runs in the view model's scope and is cancelled when this fragment pauses. A
            // new one starts on every resume.
            foregroundJob?.cancel()
            foregroundJob = viewModelScope.launch {
                onForeground()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            infoMenu.setOnClickListener(ButtonClickListener(0))
            // A long press on the ready label logs an event and queues OpenUrl with its default
            // url, which handleAction opens in WebContentActivity.
            testKeyboardReadyLabel.setOnTouchListener(
                LongPressTouchListener {
                    with(viewModel) {
                        eventLogger.log(AnalyticsEvent.ExploreFontsOpened)
                        addAction(TestKeyboardAction.OpenUrl())
                    }
                }
            )
            testKeyboardInput.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    with(viewModel) {
                        // Only the first text change in DefaultState logs the event and sets
                        // hasTextBeenTyped to true. For example, typing "ab" logs once, because
                        // the second change sees the flag already set. A null state is ignored.
                        when (val state = getState()) {
                            is TestKeyboardState.DefaultState -> if (!state.hasTextBeenTyped) {
                                eventLogger.log(AnalyticsEvent.AppOpenAdsDismissed)
                                setState(TestKeyboardState.DefaultState(hasTextBeenTyped = true))
                            }
                            null -> {}
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }
    }

    /**
     * DefaultState needs no view changes, so rendering it does nothing.
     */
    override fun renderState(state: TestKeyboardState) {
        when (state) {
            is TestKeyboardState.DefaultState -> {
                /* no op */
            }
        }
    }

    override fun handleAction(action: TestKeyboardAction) {
        when (action) {
            TestKeyboardAction.Back -> {
                findNavController().safeNavigate(
                    ActionOnlyNavDirections(R.id.action_testKeyboardFragment_to_appFiredExploreFontsFragment)
                )
            }

            TestKeyboardAction.Dismiss -> {
                binding.themesButton.hide()
                binding.themesButtonArrow.hide()
            }

            is TestKeyboardAction.Loading -> {
                findNavController().safeNavigate(
                    ActionOnlyNavDirections(R.id.action_testKeyboardFragment_to_infoMenuBottomSheetDialog)
                )
            }

            TestKeyboardAction.Ready -> {
                with(binding) {
                    // Focus is requested before showSoftInput because the input method attaches to
                    // the focused view. SHOW_IMPLICIT is only a hint, and the system may decline
                    // to show the keyboard.
                    testKeyboardInput.requestFocus()
                    with(
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    ) {
                        showSoftInput(testKeyboardInput, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }

            is TestKeyboardAction.OpenUrl -> {
                WebContentActivity.start(requireContext(), action.url)
            }

            TestKeyboardAction.Refresh -> {
                // Before any ShowBannerAd, adViewId is null and nothing is hidden. Otherwise the
                // AdView stays in the layout, so a later ShowBannerAd can show it again without
                // reloading.
                val viewId = adViewId
                val view = when (viewId) {
                    null -> null
                    else -> binding.root.findViewById<AdView>(viewId)
                }
                view?.hide()
            }

            TestKeyboardAction.Retry -> {
                with(binding.themesButton) {
                    show()
                    // This is the top-level app.ui.ClickListener2, not the inner class of the same
                    // name.
                    setOnClickListener(app.ui.ClickListener2(this@TestKeyboardFragment, 2))
                }
            }

            TestKeyboardAction.Start -> {
                binding.themesButtonArrow.hide()
                with(binding.exploreFontsButton) {
                    show()
                    setOnClickListener(ButtonClickListener(1))
                }
            }

            TestKeyboardAction.Stop -> {
                binding.exploreFontsButton.hide()
            }

            is TestKeyboardAction.ShowBannerAd -> {
                // If a banner was already added, it is looked up by its stored id and shown
                // instead of creating a second AdView.
                val viewId = adViewId
                val view = viewId?.let {
                    binding.root.findViewById<AdView>(viewId)
                }

                if (view != null) {
                    view.show()
                } else {
                    val context = requireContext()
                    val adUnitId = action.unitId
                    val adView = AdView(context)
                    // A generated id avoids clashing with ids from the layout. It is stored before
                    // the view is added so that the constraint code and later Refresh or
                    // ShowBannerAd calls can find the view.
                    adViewId = View.generateViewId()
                    adView.id = adViewId!!
                    binding.outmostLayout.addView(adView)

                    // addView must come before clone so the ConstraintSet includes the new child.
                    // Its bottom, start and end are then pinned to the parent, which places the
                    // banner at the bottom, centred horizontally. applyTo writes the constraints
                    // back to the layout.
                    ConstraintSet().apply {
                        clone(binding.outmostLayout)

                        // add constraints for the adView
                        adViewId?.let { adViewId ->
                            connect(adViewId, ConstraintSet.BOTTOM, binding.outmostLayout.id, ConstraintSet.BOTTOM)
                            connect(adViewId, ConstraintSet.END, binding.outmostLayout.id, ConstraintSet.END)
                            connect(adViewId, ConstraintSet.START, binding.outmostLayout.id, ConstraintSet.START)
                        }

                        // update the constraint set
                        applyTo(binding.outmostLayout)
                    }

                    // The unit id and size are set before loadAd, since an AdView needs both
                    // before it can load.
                    adView.adUnitId = adUnitId
                    adView.setAdSize(anchoredBannerAdSize(binding.outmostLayout))
                    adView.setOnPaidEventListener(PaidAdListener(adView, adUnitId))

                    val adRequest = AdRequest.Builder().build()

                    adView.loadAd(adRequest)
                }
            }

            TestKeyboardAction.ThemesDismissed -> {
                findNavController().safeNavigate(
                    ActionOnlyNavDirections(R.id.action_testKeyboardFragment_to_appFiredKeyboardThemesFragment)
                )
            }

            TestKeyboardAction.ShowPremiumPrompt -> {
                // The typed directions class carries TestKeyboardScreen as the nextDestination
                // argument, so the enable-keyboard screen receives it in its bundle.
                findNavController().safeNavigate(
                    TestKeyboardFragmentDirections.ActionTestKeyboardFragmentToEnableKeyboardFragment(
                        OnboardingDestination.TestKeyboardScreen
                    )
                )
            }
        }
    }

    companion object
}
