/*
 * Base rewarded-ads screen. Each subclass fixes a product type, and that type decides which
 * navigation arguments feed the view model and where a failed ad load returns to. The view model
 * drives the screen through one-off effects handled in handleAction. These effects show progress
 * and unlock dialogs, pop the back stack, or launch the ad. Several of them end in
 * finishIfNoBackStack, which leaves either this screen or the whole activity.
 */
package com.gardazo.fonts.ads

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardazo.fonts.R
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.display.FontSelectionMode
import app.product.ProductType
import app.ads.rewarded.RewardedAdsEffect
import app.ads.rewarded.RewardedAdsState
import app.ads.rewarded.RewardedAdsViewModel
import app.ads.rewarded.RewardedAdsViewModelFactory

abstract class RewardedAdsFragment(private val navigationOrigin: ProductType) :
    Hilt_RewardedAdsFragment<RewardedAdsState, RewardedAdsEffect>(R.layout.fragment_rewarded_ads) {
    @Inject
    lateinit var rewardedAdsViewModelAssistedFactory: RewardedAdsViewModelFactory

    private val appFiredArgs by navArgs<AppFiredRewardedAdsFragmentArgs>()
    private val keyboardFiredArgs by navArgs<KeyboardFiredRewardedAdsFragmentArgs>()

    /**
     * The factory is built lazily on first access and reads only the args matching
     * navigationOrigin. The bundle must hold a triggerPoint for that args class, or fromBundle
     * throws.
     */
    override val viewModel: RewardedAdsViewModel by viewModels {
        when(navigationOrigin){
            ProductType.APP -> {
                RewardedAdsViewModel.Factory(
                    rewardedAdsViewModelAssistedFactory,
                    appFiredArgs.triggerPoint
                )
            }
            ProductType.KEYBOARD -> {
                RewardedAdsViewModel.Factory(
                    rewardedAdsViewModelAssistedFactory,
                    keyboardFiredArgs.triggerPoint
                )
            }
        }
    }

    // The screen reacts to actions only; states need no rendering.
    override fun renderState(state: RewardedAdsState) {
    }

    override fun handleAction(action: RewardedAdsEffect) {
        when (action) {
            is RewardedAdsEffect.ShowPartlyRewardedDialog -> {
                val adsRemainingToUnlockContent = action.adsRemainingToUnlockContent

                val builder = AlertDialog.Builder(
                    requireContext()
                )
                builder.setTitle("\uD83C\uDF89")
                val message: CharSequence =
                    if (adsRemainingToUnlockContent > 1) {
                        getString(
                            R.string.ads_dialog_watch_more_videos,
                            adsRemainingToUnlockContent
                        )
                    } else {
                        getString(R.string.ads_dialog_watch_last_video)
                    }
                builder.setMessage(message)
                // The empty handler only dismisses the dialog; finishIfNoBackStack runs on cancel,
                // not when this button is pressed.
                builder.setPositiveButton(
                    R.string.ads_dialog_button_watch_video
                ) { _, _ ->
                }
                // Cancelling, such as by back press or an outside tap, leaves the flow.
                builder.setOnCancelListener { finishIfNoBackStack() }
                builder.show()
            }
            is RewardedAdsEffect.ShowAdClosed -> {
                val builder = AlertDialog.Builder(
                    requireContext()
                )
                builder
                    .setTitle(R.string.ad_loading_failure_alert_title)
                    .setMessage(R.string.ad_loading_failure_alert_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener { finishIfNoBackStack() }
                    .show()
            }
            is RewardedAdsEffect.ShowAdLoadFailed -> {
                // Pops to the theme screen of the matching origin; inclusive is false, so that
                // screen stays and becomes visible.
                when (navigationOrigin) {
                    ProductType.APP -> {
                        this.findNavController().popBackStack(
                            R.id.appFiredKeyboardThemesFragment,
                            false
                        )
                    }
                    ProductType.KEYBOARD -> {
                        this.findNavController().popBackStack(
                            R.id.keyboardFiredKeyboardThemesFragment,
                            false
                        )
                    }
                }
            }
            is RewardedAdsEffect.ShowContentUnlockedDialog -> {
                val builder = AlertDialog.Builder(
                    requireContext()
                )
                builder.setTitle("\uD83C\uDF89")

                // The reward kind picks the text: a single font or all fonts.
                val unlockedResource = when (action.lockedFontsMonetizationConfiguration.rewardConfig) {
                    FontSelectionMode.SINGLE_FONT -> R.string.ads_unlocked_single_font
                    FontSelectionMode.PASS -> R.string.ads_unlocked_all_fonts
                }
                val unlockedText = getString(unlockedResource)

                val messageText: String
                // A four-hour duration has its own string. Any other duration is shown in ISO-8601
                // form minus the PT prefix, so 90 minutes, PT1H30M, shows as 1H30M.
                if (action.lockedFontsMonetizationConfiguration.duration == Duration.ofHours(4)) {
                    messageText = getString(R.string.ads_unlocked_four_hours, unlockedText)
                } else {
                    messageText = getString(
                        R.string.ads_unlocked_unspecified_duration,
                        unlockedText,
                        action.lockedFontsMonetizationConfiguration.duration
                            .toString().removePrefix("PT")
                    )
                }
                builder.setMessage(messageText)
                builder.setPositiveButton(android.R.string.ok, null)
                // Dismissal by any path, including OK, leaves the screen.
                builder.setOnDismissListener { finishIfNoBackStack() }
                builder.show()
            }
            is RewardedAdsEffect.DismissOnboardingDialog -> {
                finishIfNoBackStack()
            }
            is RewardedAdsEffect.ShowRewardedAd -> {
                // The activity is read once before launching and may be null if the fragment is
                // detached.
                val activity = activity
                // The ad is shown only in the UnlockingContent state; in any other state the
                // effect is ignored.
                val state = viewModel.getState() as? RewardedAdsState.UnlockingContent ?: return
                // This passes the count left after this ad, so 3 remaining becomes 2.
                val videosRemainingAfterAd = state.adsRemainingToUnlockContent - 1
                // viewModelScope keeps displayAd running across view changes until the view model
                // is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.displayAd(activity, videosRemainingAfterAd)
                }
            }
        }
    }

    fun finishIfNoBackStack() {
        // popBackStack returns false when nothing can be popped. In that case the host activity is
        // finished, which does nothing if the fragment is already detached.
        if (!this.findNavController().popBackStack()) {
            val activityValue = activity
            activityValue?.finish()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
