/*
 * Subscription-info screen whose view model drives behaviour through actions rather than state.
 * State is accepted but ignored. The one handled action navigates to the test-keyboard
 * destination. A back press sends ManageSubscriptions through the view model rather than popping
 * the stack.
 */
package com.gardazo.fonts.monetization.subscriptioninfo

import app.ui.ClickListener2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.base.framework.addOnBackPressedCallback
import com.gardazo.fonts.databinding.FragmentSubscriptionInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.safeNavigate
import subscription.SubscriptionInfoAction
import subscription.SubscriptionInfoState

@AndroidEntryPoint
class SubscriptionInfoFragment :
    Hilt_SubscriptionInfoFragment<SubscriptionInfoState, SubscriptionInfoAction>(
        R.layout.fragment_subscription_info) {
  override val viewModel by viewModels<SubscriptionInfoViewModel>()
  private val binding by viewBindingFragment(FragmentSubscriptionInfoBinding::bind)

  override fun handleAction(action: SubscriptionInfoAction) {
    when (action) {
      is SubscriptionInfoAction.ManageSubscriptions -> {
        // ActionOnlyNavDirections carries no argument Bundle, so the destination receives nothing
        // from this screen.
        findNavController().safeNavigate(
            ActionOnlyNavDirections(R.id.action_subscriptionInfoFragment_to_testKeyboardFragment))
      }
    }
  }

  /**
   * Intentionally empty: this screen does not render anything from state.
   */
  override fun renderState(state: SubscriptionInfoState) {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The listener is built from this fragment and the value 8.
    binding.manageSubscriptionsButton.setOnClickListener(ClickListener2(this, 8))

    // The back press is routed into the view model's action flow, ending at the same handler as a
    // ManageSubscriptions action.
    addOnBackPressedCallback { viewModel.addAction(SubscriptionInfoAction.ManageSubscriptions) }
  }
}
