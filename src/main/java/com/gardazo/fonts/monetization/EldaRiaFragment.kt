/*
 * Shows a subscription paywall with a free-trial checkbox, a price line and an image carousel, and
 * passes user taps to a PaywallViewModel built for one of two entry points. The constructor's
 * origin decides which navigation arguments feed the view model factory and which explore-fonts
 * screen the rewarded-ads event opens. renderState draws one of three offer states, switching the
 * checkbox, title and price text between trial and standard wording. handleAction turns each
 * paywall event into navigation, an alert dialog, or a suspend call launched in the view model's
 * scope. Price and period text come from three private helpers that format micros and pluralised
 * periods.
 */
package com.gardazo.fonts.monetization

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.eldaria.PaywallEvent as EldaRiaAction
import eldaria.PaywallCarouselAdapter
import app.eldaria.SubscriptionOffer as EldaRiaState
import app.eldaria.DisplayInterstitialAdJob
import app.eldaria.PaywallViewModel
import com.dormevan.base.extensions.viewbinding.viewBindingFragment as viewBinding
import com.gardazo.fonts.R
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.app.web.WebContentActivity
import com.gardazo.fonts.base.framework.addOnBackPressedCallback
import com.gardazo.fonts.databinding.FragmentCheckboxPaywallBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.launch
import extensions.safeNavigate as navigateSafely
import app.display.ButtonStyle as IconStyle
import app.product.ProductType as ExploreFontsSource
import subscription.PeriodUnit
import app.billing.Period as SubscriptionPeriod
import extensions.hide
import app.ui.click.SwitchClickListener

/**
 * The origin is fixed per instance and is read twice: once when the view model is first created
 * and again when a rewarded-ads event picks its destination.
 */
abstract class EldaRiaFragment(
    private val navigationOrigin: ExploreFontsSource
) :
    Hilt_EldaRiaFragment<EldaRiaState, EldaRiaAction>(R.layout.fragment_checkbox_paywall) {

    /**
     * Read only inside the viewModels factory lambda, so it is used when viewModel is first
     * accessed rather than at construction.
     */
    @Inject
    lateinit var eldaRiaViewModelAssistedFactory: PaywallViewModel.Factory

    private val binding by viewBinding(FragmentCheckboxPaywallBinding::bind)
    /**
     * Both argument delegates are lazy, and only the one that matches navigationOrigin is ever
     * read, so the other argument class need not fit the bundle.
     */
    private val args: AppFiredEldaRiaFragmentArgs by navArgs()
    private val keyboardFiredArgs: KeyboardFiredEldaRiaFragmentArgs by navArgs()
    override val viewModel by viewModels<PaywallViewModel> {
        // APP passes the next onboarding destination and the interstitial flag from its arguments;
        // KEYBOARD passes no destination and false, so only triggerPoint comes from its arguments.
        when (navigationOrigin) {
            ExploreFontsSource.APP -> PaywallViewModel.ViewModelFactory(
                eldaRiaViewModelAssistedFactory,
                args.nextDestination,
                args.shouldShowInterstitialAd,
                args.triggerPoint
            )
            ExploreFontsSource.KEYBOARD -> PaywallViewModel.ViewModelFactory(
                eldaRiaViewModelAssistedFactory,
                null,
                false,
                keyboardFiredArgs.triggerPoint
            )
        }
    }

    override fun handleAction(action: EldaRiaAction) {
        when (action) {
            is EldaRiaAction.DismissPaywall -> {
                val destination = action.nextDestination
                // A null destination means plain dismissal: pop the back stack, or finish the
                // activity when there is nothing to pop.
                if (destination != null) {
                    when (destination) {
                        is OnboardingDestination.LanguageSelectionScreen ->
                            findNavController().navigateSafely(
                                AppFiredEldaRiaFragmentDirections.actionEldaRiaFragmentToLanguageSelectionFragment()
                            )
                        OnboardingDestination.TestKeyboardScreen -> {
                            val navController = findNavController()
                            // The action is navigated to directly with an empty Bundle; an
                            // IllegalStateException or IllegalArgumentException, for example when
                            // the action is not reachable from the current destination, is printed
                            // and otherwise ignored, so the paywall stays on screen.
                            try {
                                navController.navigate(
                                    R.id.action_eldaRiaFragment_to_testKeyboardFragment,
                                    Bundle()
                                )
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            // Any other destination is reported to the view model as an error and
                            // the activity is closed, so the user is not left on the paywall.
                            viewModel.reportError("OnboardingDestination after paywall is invalid.")
                            activity?.finish()
                        }
                    }
                } else if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
            is EldaRiaAction.NavigateToRewardedAds -> when (navigationOrigin) {
                // The explore-fonts screen is chosen by the fragment's origin, not by anything
                // carried in the event.
                ExploreFontsSource.APP ->
                    findNavController().navigate(R.id.appFiredExploreFontsFragment)
                ExploreFontsSource.KEYBOARD ->
                    findNavController().navigate(R.id.keyboardFiredExploreFontsFragment)
            }
            is EldaRiaAction.OpenUrl -> WebContentActivity.start(requireContext(), action.url)
            EldaRiaAction.ShowPurchaseError -> {
                // Purchase failure: Retry calls onPurchaseRetryClick, and cancelling with back or
                // an outside tap calls onPurchaseErrorDismissed; tapping Retry dismisses without
                // calling the cancel listener.
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AppThemeAlertDialog)
                dialogBuilder.setTitle(R.string.error_alert_title)
                dialogBuilder.setMessage(R.string.error_alert_message)
                dialogBuilder.setPositiveButton(R.string.retry) { _, _ -> viewModel.onPurchaseRetryClick() }
                dialogBuilder.setOnCancelListener { viewModel.onPurchaseErrorDismissed() }
                dialogBuilder.show()
            }
            EldaRiaAction.PaywallRetry -> {
                // Unlike the purchase dialog, cancelling here only dismisses it, so the view model
                // hears only about Retry taps.
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AppThemeAlertDialog)
                dialogBuilder.setTitle(R.string.error_alert_title)
                dialogBuilder.setMessage(R.string.error_alert_message)
                dialogBuilder.setPositiveButton(R.string.retry) { _, _ -> viewModel.onRetryClick() }
                dialogBuilder.setOnCancelListener { dialog -> dialog.dismiss() }
                dialogBuilder.show()
            }
            EldaRiaAction.ShowRestoreError -> {
                // Restore failure has just an OK button that closes the dialog and tells the view
                // model nothing.
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AppThemeAlertDialog)
                dialogBuilder.setTitle(R.string.paywall_restore_error_title)
                dialogBuilder.setMessage(R.string.paywall_restore_error_message)
                dialogBuilder.setPositiveButton(R.string.paywall_restore_button_ok) { dialog, _ -> dialog.dismiss() }
                dialogBuilder.show()
            }
            EldaRiaAction.PaywallRestore -> {
                // The coroutine runs in viewModelScope, so the view's lifecycle does not cancel
                // it; the activity is captured first because requireActivity throws once the
                // fragment is detached.
                val paywallViewModel = viewModel
                val activity = requireActivity()
                paywallViewModel.viewModelScope.launch {
                    paywallViewModel.restorePurchases(activity)
                }
            }
            EldaRiaAction.PaywallPurchase -> {
                // Same capture-then-launch pattern as restore, so the purchase flow gets the
                // activity that was current when the event arrived.
                val paywallViewModel = viewModel
                val activity = requireActivity()
                paywallViewModel.viewModelScope.launch { paywallViewModel.purchase(activity) }
            }
            // The onboarding interstitial shows first, then the job dismisses the paywall.
            EldaRiaAction.PaywallClosed -> {
                // Uses the same capture pattern as restore and purchase; the job receives both the
                // view model and the activity.
                val paywallViewModel = viewModel
                val activity = requireActivity()
                paywallViewModel.viewModelScope.launch { DisplayInterstitialAdJob(paywallViewModel, activity).run() }
            }
            // Ignores any onboarding destination and pops the back stack, finishing the activity
            // when the stack is empty.
            EldaRiaAction.PaywallDismissed -> if (!findNavController().popBackStack()) activity?.finish()
            is EldaRiaAction.SetupPaywallDismissButtonType -> binding.paywallDismissButton.setImageResource(
                when (action.paywallDismissButtonType) {
                    // The when expression lists both icon styles with no else branch, so adding a
                    // style requires a new drawable mapping here.
                    IconStyle.BIG_FILLED -> R.drawable.ic_checkbox_paywall_dismiss_big_filled
                    IconStyle.SMALL_UNFILLED -> R.drawable.ic_checkbox_paywall_dismiss_small_unfilled
                }
            )
        }
    }

    override fun renderState(state: EldaRiaState) {
        when (state) {
            // While no offer is loaded, only the progress overlay is shown; the other views keep
            // whatever they last displayed.
            EldaRiaState.NoSubscriptionOffer -> {
                binding.progressBarLayout.isVisible = true
            }

            is EldaRiaState.FreeTrialOffer -> {
                // The trial state selects the checkbox, border and title together, hides the
                // subtitle and shows the trial length. The price line joins the trial length with
                // the price per period, for example a 3-day trial followed by the formatted price
                // per week.
                val freeTrial = state.subscriptionDetails
                binding.progressBarLayout.hide()
                binding.paywallFreeTrialCheckbox.isChecked = true
                binding.paywallFreeTrialCheckboxBorder.isSelected = true
                binding.paywallFreeTrialTitle.apply {
                    text = getString(R.string.paywall_selected_copy)
                    isSelected = true
                }
                binding.paywallFreeTrialSubtitle.hide()
                binding.paywallFreeTrialDuration.apply {
                    isVisible = true
                    text = getString(R.string.paywall_free_trial_description, freeTrialPeriodText(freeTrial.freeTrialPeriod))
                }
                val paywallPrice = getString(
                    R.string.paywall_price,
                    formatPrice(freeTrial.priceAmountMicros, freeTrial.priceCurrencyCode),
                    periodUnitText(freeTrial.period.timeUnit)
                )
                binding.paywallPriceDescription.text = getString(
                    R.string.paywall_subscription_pricing_free_trial,
                    freeTrialPeriodText(freeTrial.freeTrialPeriod),
                    paywallPrice
                )
            }

            is EldaRiaState.StandardSubscriptionOffer -> {
                val standard = state.subscriptionDetails
                binding.progressBarLayout.hide()
                binding.paywallFreeTrialCheckbox.isChecked = false
                binding.paywallFreeTrialCheckboxBorder.isSelected = false
                binding.paywallFreeTrialTitle.apply {
                    text = getString(R.string.paywall_not_selected_copy_title)
                    isSelected = false
                }
                binding.paywallFreeTrialSubtitle.isVisible = true
                // isInvisible keeps the duration view's space in the layout, so switching offers
                // does not shift the views below it.
                binding.paywallFreeTrialDuration.isInvisible = true
                val price = getString(
                    R.string.paywall_price,
                    formatPrice(standard.priceAmountMicros, standard.priceCurrencyCode),
                    periodUnitText(standard.period.timeUnit)
                )
                binding.paywallPriceDescription.text = getString(
                    R.string.paywall_subscription_pricing_no_free_trial,
                    price
                )
            }
        }
    }

    /**
     * Uses the device's default locale for symbols and grouping but the given ISO currency code.
     * Micros are divided by one million, so 4_990_000 in USD becomes 4.99 and prints as $4.99 in a
     * US locale. An unknown code makes Currency.getInstance throw IllegalArgumentException.
     */
    private fun formatPrice(priceAmountMicros: Long, priceCurrencyCode: String): String {
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = Currency.getInstance(priceCurrencyCode)
        return numberFormat.format(priceAmountMicros / 1_000_000.0)
    }

    /**
     * The count is passed twice: once to choose the plural form and once as the format argument. A
     * DAY period of 3 therefore picks the plural form and fills in 3.
     */
    private fun freeTrialPeriodText(period: SubscriptionPeriod): String = resources.getQuantityString(
        when (period.timeUnit) {
            PeriodUnit.DAY -> R.plurals.paywall_price_period_day_plural
            PeriodUnit.WEEK -> R.plurals.paywall_price_period_week_plural
            PeriodUnit.MONTH -> R.plurals.paywall_price_period_month_plural
            PeriodUnit.YEAR -> R.plurals.paywall_price_period_year_plural
        },
        period.value,
        period.value
    )

    /**
     * Gives the singular unit word for the per-period part of the price and ignores the period's
     * count.
     */
    private fun periodUnitText(unit: PeriodUnit): String = getString(
        when (unit) {
            PeriodUnit.DAY -> R.string.paywall_price_period_day
            PeriodUnit.WEEK -> R.string.paywall_price_period_week
            PeriodUnit.MONTH -> R.string.paywall_price_period_month
            PeriodUnit.YEAR -> R.string.paywall_price_period_year
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.paywallDismissButton.setOnClickListener { viewModel.onDismissClick() }

        binding.paywallTosButton.setOnClickListener { viewModel.onTermsOfServiceClick() }
        binding.paywallPpButton.setOnClickListener { viewModel.onPrivacyPolicyClick() }

        binding.paywallContinueButton.setOnClickListener { viewModel.onSubscribeClick() }
        binding.paywallRestoreButton.setOnClickListener { viewModel.onRestoreClick() }

        // The container's listener is given the binding, this fragment and 5.
        binding.paywallCheckboxContainerLayout.setOnClickListener(SwitchClickListener(binding, this, 5))

        // The checkbox has its own listener that calls onFreeTrialCheckboxClick, separate from the
        // container's listener.
        binding.paywallFreeTrialCheckbox.setOnClickListener { viewModel.onFreeTrialCheckboxClick() }

        // Back presses are intercepted and forwarded to onBackClick; the fragment does not pop
        // itself here.
        addOnBackPressedCallback {
            viewModel.onBackClick()
        }

        // The carousel gets a fixed list of ten drawables each time the view is created.
        binding.paywallCarousel.setAdapter(
            PaywallCarouselAdapter(
                listOf(
                    R.drawable.paywall_carousel_dark_mode_circles,
                    R.drawable.paywall_carousel_kaomoji,
                    R.drawable.paywall_carousel_outline,
                    R.drawable.paywall_carousel_emoji1,
                    R.drawable.paywall_carousel_dark_mode_manga,
                    R.drawable.paywall_carousel_sans_bold,
                    R.drawable.paywall_carousel_emoji2,
                    R.drawable.paywall_carousel_dark_mode_gothic,
                    R.drawable.paywall_carousel_script_bold,
                    R.drawable.paywall_carousel_typewriter
                )
            )
        )
    }

    companion object
}
