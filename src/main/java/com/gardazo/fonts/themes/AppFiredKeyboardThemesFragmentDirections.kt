/*
 * Describes the two navigation moves out of the app-launched keyboard themes screen, each as a
 * NavDirections value that pairs an action id with its arguments. Callers build one through the
 * companion factories. getArguments builds a fresh Bundle on every call, so argument packing and
 * any type failure happen then, not when the direction is constructed.
 */
package com.gardazo.fonts.themes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

class AppFiredKeyboardThemesFragmentDirections {

    /**
     * Data class, so two instances with equal trigger point, destination and ad flag compare
     * equal.
     */
    data class ActionKeyboardThemesFragmentToEldaRiaFragment(
        val triggerPoint: NavigationTriggerPoint,
        val nextDestination: OnboardingDestination?,
        val shouldShowInterstitialAd: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_keyboardThemesFragment_to_eldaRiaFragment
        /**
         * These key strings are the only link to the receiving screen, so renaming one must be
         * matched there.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                // The check is on the declared class, not the value, so the same branch runs on
                // every call, and Parcelable wins if a type implements both. A null
                // nextDestination is stored as null under its key.
                if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
                    putParcelable("nextDestination", nextDestination as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
                    putSerializable("nextDestination", nextDestination as Serializable?)
                }
                putBoolean("shouldShowInterstitialAd", shouldShowInterstitialAd)
                // If nextDestination's type is neither Parcelable nor Serializable, it is simply
                // left out; triggerPoint in that case makes getArguments throw.
                if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                    putParcelable("triggerPoint", triggerPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                    putSerializable("triggerPoint", triggerPoint as Serializable)
                } else {
                    throw UnsupportedOperationException(NavigationTriggerPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Carries only the trigger point; no destination or ad flag goes to the rewarded ads screen.
     */
    data class ActionKeyboardThemesFragmentToRewardedAdsFragment(
        val triggerPoint: NavigationTriggerPoint
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_keyboardThemesFragment_to_rewardedAdsFragment
        override fun getArguments(): Bundle = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                    putParcelable("triggerPoint", triggerPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                    putSerializable("triggerPoint", triggerPoint as Serializable)
                } else {
                    throw UnsupportedOperationException(NavigationTriggerPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * The factories return the NavDirections interface, so callers do not depend on the concrete
     * action classes.
     */
    companion object {
        fun actionKeyboardThemesFragmentToEldaRiaFragment(
            triggerPoint: NavigationTriggerPoint,
            nextDestination: OnboardingDestination?,
            shouldShowInterstitialAd: Boolean
        ): NavDirections = ActionKeyboardThemesFragmentToEldaRiaFragment(triggerPoint, nextDestination, shouldShowInterstitialAd)

        fun actionKeyboardThemesFragmentToRewardedAdsFragment(
            triggerPoint: NavigationTriggerPoint
        ): NavDirections = ActionKeyboardThemesFragmentToRewardedAdsFragment(triggerPoint)
    }
}
