/*
 * Shows the onboarding step where the user accepts the terms of service and/or the privacy notice.
 * The view model is built lazily from the navigation arguments. renderState turns each LegalState
 * into a linked acceptance text plus a continue button wired to a matching view-model callback.
 * handleAction reacts to one-off LegalEvents by opening a URL, showing an error dialog or moving
 * to the next onboarding screen.
 */
package com.gardazo.fonts.app.startup

import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.app.web.WebContentActivity
import com.gardazo.fonts.databinding.FragmentLegalBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.startup2.LegalEvent
import app.startup2.LegalState
import app.startup2.LegalViewModel
import app.startup2.LegalViewModelFactory
import extensions.hide
import extensions.safeNavigate
import spans.LinkSpanOptions
import spans.linkify
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment<LegalState, LegalEvent>(R.layout.fragment_legal) {
    /**
     * Hilt fills this during injection, before the viewModel delegate below first reads it.
     */
    @Inject lateinit var viewModelAssistedFactory: LegalViewModelFactory

    private val navArgs: LegalFragmentArgs by navArgs()
    /**
     * Lazily created through the factory, so navArgs is only read from the arguments Bundle on
     * first access; missing or null arguments then throw from LegalFragmentArgs.fromBundle.
     */
    override val viewModel: LegalViewModel by
        viewModels {
            LegalViewModel.Factory(
                viewModelAssistedFactory,
                navArgs.legalValue,
                navArgs.nextDestination,
            )
        }

    /**
     * Binds the fragment_legal layout passed to the base constructor.
     */
    val binding by viewBindingFragment(FragmentLegalBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Stops the TextView from saving and restoring its own state, so its text and
            // clickable spans come only from renderState.
            ToSPPTextView.isSaveEnabled = false
            // Without LinkMovementMethod the clickable spans added by linkify would not receive
            // taps.
            ToSPPTextView.movementMethod = LinkMovementMethod.getInstance()
            ToSPPTextViewMessage.text = getString(R.string.update_tos_pp_subtitle)
            // Set once here; only showTos makes the close button visible, and the first-time and
            // privacy-only states hide it.
            closeButton.setOnClickListener { viewModel.onCloseButtonClicked() }
        }
    }

    override fun renderState(state: LegalState) {
        when (state) {
            // First-time acceptance links both the "tos" and "pp" parts of the string, each to its
            // own view-model callback.
            LegalState.FirstTime -> {
                val boldTextString =
                    SpannedString.valueOf(getString(R.string.legal_update_onboarding_acceptance))
                        .linkify("tos", LinkSpanOptions(true, true) { viewModel.onTosClicked() })
                        .linkify("pp", LinkSpanOptions(true, true) { viewModel.onPrivacyNoticeClicked() })

                with(binding) {
                    ToSPPTextView.text = boldTextString
                    continueButton.setOnClickListener { viewModel.onAcceptAndContinueButtonClicked() }
                    continueButton.text = getString(R.string.get_started)
                    ToSPPTextViewMessage.hide()
                    // The close button is hidden, so this state can only be left through the
                    // continue button.
                    closeButton.hide()
                }
            }
            is LegalState.TosAndPrivacyChanged -> {
                // Both TosAndPrivacyChanged and TosChanged go through showTos, so they render
                // identically and link only the terms.
                showTos(state.tosEffectiveDateUTC)
            }
            // Privacy-only change links just "pp" and uses the general accept callback, not
            // onTosAccepted.
            LegalState.PrivacyChanged -> {
                val boldTextString =
                    SpannedString.valueOf(getString(R.string.legal_update_pp_acceptance))
                        .linkify("pp", LinkSpanOptions(true, true) { viewModel.onPrivacyNoticeClicked() })

                with(binding) {
                    ToSPPTextView.text = boldTextString
                    continueButton.setOnClickListener { viewModel.onAcceptAndContinueButtonClicked() }
                    continueButton.text = getString(R.string.legal_update_pp_acceptance_cta)
                    ToSPPTextViewMessage.hide()
                    closeButton.hide()
                }
            }
            is LegalState.TosChanged -> {
                showTos(state.tosEffectiveDateUTC)
            }
        }
    }

    /**
     * Formats the date with ISO_LOCAL_DATE, which keeps only the year-month-day part and drops the
     * time. That date and the CTA label are both substituted into the acceptance string.
     */
    fun showTos(tosVersion: LocalDateTime) {
        val date = tosVersion.format(DateTimeFormatter.ISO_LOCAL_DATE)
        val boldTextString =
            SpannedString.valueOf(
                    getString(
                        R.string.legal_update_tos_acceptance,
                        date,
                        getString(R.string.legal_update_tos_acceptance_cta),
                    )
                )
                .linkify("tos", LinkSpanOptions(true, true) { viewModel.onTosClicked() })

        with(binding) {
            ToSPPTextView.text = boldTextString
            // Unlike the other states, continuing here calls onTosAccepted.
            continueButton.setOnClickListener { viewModel.onTosAccepted() }
            continueButton.text = getString(R.string.legal_update_tos_acceptance_cta)
            ToSPPTextViewMessage.hide()
            // Set explicitly because an earlier state rendered on this same view may have hidden
            // it.
            closeButton.visibility = View.VISIBLE
        }
    }

    override fun handleAction(action: LegalEvent) {
        when (action) {
            is LegalEvent.OpenUrlInBrowser -> WebContentActivity.start(requireContext(), action.url)
            // Shows a generic error alert; the null OK listener just dismisses it, with no
            // navigation.
            LegalEvent.Finished ->
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error_alert_title)
                    .setMessage(R.string.error_alert_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            is LegalEvent.NavigateToNextOnboardingScreen -> {
                when (action.destination) {
                    is OnboardingDestination.AgeInsertionScreen -> {
                        // A null nextDestination falls back to TestKeyboardScreen and is passed on
                        // as the argument of the following screen.
                        val nextDestination =
                            action.destination.nextDestination
                                ?: OnboardingDestination.TestKeyboardScreen
                        findNavController()
                            .safeNavigate(
                                LegalFragmentDirections.actionLegalFragmentToAgeInsertionFragment(
                                    nextDestination
                                )
                            )
                    }
                    is OnboardingDestination.EnableKeyboardScreen -> {
                        val nextDestination =
                            action.destination.nextDestination
                                ?: OnboardingDestination.TestKeyboardScreen
                        findNavController()
                            .safeNavigate(
                                LegalFragmentDirections.actionLegalFragmentToEnableKeyboardFragment(
                                    nextDestination
                                )
                            )
                    }
                    is OnboardingDestination.LanguageSelectionScreen -> {
                        // This route takes no argument, so any follow-up destination is not
                        // forwarded.
                        findNavController()
                            .safeNavigate(
                                LegalFragmentDirections
                                    .actionLegalFragmentToLanguageSelectionFragment()
                            )
                    }
                    is OnboardingDestination.EldaRiaScreen -> {
                        val nextDestination =
                            action.destination.nextDestination
                                ?: OnboardingDestination.TestKeyboardScreen
                        // Passes the Onboarding trigger point, the resolved next destination and a
                        // false flag to the EldaRia screen.
                        findNavController()
                            .safeNavigate(
                                LegalFragmentDirections.actionLegalFragmentToEldaRiaFragment(
                                    NavigationTriggerPoint.Onboarding,
                                    nextDestination,
                                    false,
                                )
                            )
                    }
                    // Navigates by raw action id with an empty Bundle instead of safeNavigate.
                    // Navigation errors are printed and swallowed, leaving the user on this
                    // screen.
                    OnboardingDestination.TestKeyboardScreen -> {
                        val navController = findNavController()
                        val emptyBundle = Bundle()
                        try {
                            navController
                                .navigate(R.id.action_legalFragment_to_testKeyboardFragment, emptyBundle)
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
}
