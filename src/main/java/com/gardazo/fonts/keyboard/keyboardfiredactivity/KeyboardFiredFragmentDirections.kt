/*
 * Builds navigation actions leading out of the keyboard-fired fragment to two destinations. Each
 * companion factory wraps a NavigationTriggerPoint in a data class implementing NavDirections.
 * That class pairs a fixed action id with an arguments Bundle, which is built anew on every
 * getArguments call. The bundle holds the trigger point under the key "triggerPoint", stored as
 * Parcelable or as Serializable depending on which of the two the NavigationTriggerPoint type
 * implements.
 */
package com.gardazo.fonts.keyboard.keyboardfiredactivity

import ab.TypeNames
import android.os.Bundle
import android.os.Parcelable
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import androidx.navigation.NavDirections
import java.io.Serializable

class KeyboardFiredFragmentDirections {
    companion object {
        /**
         * Returns the NavDirections interface, so callers stay independent of the concrete action
         * class.
         */
        fun actionKeyboardFiredFragmentToRewardedAdsFragment(triggerPoint: NavigationTriggerPoint): NavDirections =
            ActionKeyboardFiredFragmentToRewardedAdsFragment(triggerPoint)

        fun actionKeyboardFiredFragmentToEldaRiaFragment(triggerPoint: NavigationTriggerPoint): NavDirections =
            ActionKeyboardFiredFragmentToEldaRiaFragment(triggerPoint)
    }

    data class ActionKeyboardFiredFragmentToRewardedAdsFragment(val triggerPoint: NavigationTriggerPoint) : NavDirections {
        override fun getArguments() = Bundle().apply {
            // The test is on the declared NavigationTriggerPoint class, not the instance, so every
            // call takes the same branch; a type implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                putParcelable("triggerPoint", this@ActionKeyboardFiredFragmentToRewardedAdsFragment.triggerPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                putSerializable("triggerPoint", this@ActionKeyboardFiredFragmentToRewardedAdsFragment.triggerPoint as Serializable)
            } else {
                // This is thrown from getArguments rather than from the constructor, so an
                // unsupported type fails only once the arguments are read.
                throw UnsupportedOperationException(TypeNames.classNameWith(NavigationTriggerPoint::class.java, StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."))
            }
        }

        override fun getActionId() = R.id.action_keyboardFiredFragment_to_rewardedAdsFragment
    }

    data class ActionKeyboardFiredFragmentToEldaRiaFragment(val triggerPoint: NavigationTriggerPoint) :
            NavDirections {
        /**
         * Same argument logic as the rewarded-ads action; only the action id at the end differs.
         */
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                putParcelable("triggerPoint", this@ActionKeyboardFiredFragmentToEldaRiaFragment.triggerPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                putSerializable("triggerPoint", this@ActionKeyboardFiredFragmentToEldaRiaFragment.triggerPoint as Serializable)
            } else {
                throw UnsupportedOperationException(TypeNames.classNameWith(NavigationTriggerPoint::class.java, StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."))
            }
        }

        override fun getActionId() = R.id.action_keyboardFiredFragment_to_eldaRiaFragment
    }
}
