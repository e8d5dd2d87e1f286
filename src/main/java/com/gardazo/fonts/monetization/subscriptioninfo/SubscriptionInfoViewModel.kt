/*
 * View model for the subscription-info screen that holds an injected PurchaseManager named
 * monopoly. loadState is empty, so no initial state is loaded here.
 */
package com.gardazo.fonts.monetization.subscriptioninfo

import app.billing.PurchaseManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.mvi.PermissionViewModel
import subscription.SubscriptionInfoAction
import subscription.SubscriptionInfoState

@HiltViewModel
class SubscriptionInfoViewModel
@Inject
constructor(
  val monopoly: PurchaseManager,
) : PermissionViewModel<SubscriptionInfoState, SubscriptionInfoAction>() {
  override fun loadState() {}
}
