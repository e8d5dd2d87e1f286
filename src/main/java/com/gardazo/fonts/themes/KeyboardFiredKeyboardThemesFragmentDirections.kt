/*
 * Describes the two navigation moves out of the keyboard-launched themes screen, each carrying
 * only a trigger point. The trigger point is packed into a fresh Bundle on every getArguments
 * call. The companion factories hand the moves out as NavDirections, so an unsupported trigger
 * point type fails only when the arguments are read.
 */
package com.gardazo.fonts.themes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import java.io.Serializable

class KeyboardFiredKeyboardThemesFragmentDirections {

    /**
     * Data class, so instances with equal trigger points compare equal.
     */
    data class ActionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredEldaRiaFragment(
        val triggerPoint: NavigationTriggerPoint
    ) : NavDirections {
        /**
         * The action id picks the move, so this R.id constant must stay in step with the
         * navigation graph.
         */
        override fun getActionId(): Int = R.id.action_keyboardFiredKeyboardThemesFragment_to_keyboardFiredEldaRiaFragment
        override fun getArguments(): Bundle = Bundle().apply {
                // The branch is chosen from the declared class, not the value, so it is the same
                // on every call, and Parcelable takes precedence over Serializable.
                if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                    putParcelable("triggerPoint", triggerPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                    putSerializable("triggerPoint", triggerPoint as Serializable)
                } else {
                    // Reached only if NavigationTriggerPoint is neither Parcelable nor
                    // Serializable; it then fails every getArguments call instead of construction.
                    throw UnsupportedOperationException(NavigationTriggerPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Same single argument and key as the EldaRia move; only the action id differs.
     */
    data class ActionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredRewardedAdsFragment(
        val triggerPoint: NavigationTriggerPoint
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_keyboardFiredKeyboardThemesFragment_to_keyboardFiredRewardedAdsFragment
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

    companion object {
        fun actionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredEldaRiaFragment(
            triggerPoint: NavigationTriggerPoint
        ): NavDirections = ActionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredEldaRiaFragment(triggerPoint)

        /**
         * Returns the interface type so callers stay independent of the concrete action class.
         */
        fun actionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredRewardedAdsFragment(
            triggerPoint: NavigationTriggerPoint
        ): NavDirections = ActionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredRewardedAdsFragment(triggerPoint)
    }
}
