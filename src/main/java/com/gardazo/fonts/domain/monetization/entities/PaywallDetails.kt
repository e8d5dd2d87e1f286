/*
 * Parcelable sealed paywall type whose only case, Checkbox, pairs a standard and a free-trial
 * subscription; @Parcelize generates the parcel code.
 */
package com.gardazo.fonts.domain.monetization.entities

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class PaywallDetails : Parcelable {
    @Keep
    @Parcelize
    data class Checkbox(
        val standardSubscription: SubscriptionDetails.Standard,
        val freeTrialSubscription: SubscriptionDetails.FreeTrial
    ) : PaywallDetails()
}
