/*
 * Builds the navigation actions that leave LaunchAppFragment. Two are plain actions wrapped in
 * ActionOnlyNavDirections. The third is a data class that carries two booleans to the legal
 * screen. The outer constructor is private, so these actions are obtained only through the
 * companion's factory methods.
 */
package com.gardazo.fonts.legacy.ui.onboarding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardazo.fonts.R

class LaunchAppFragmentDirections private constructor() {
  data class ActionLaunchAppFragmentToUserLegalFragment(
    public val isNewUser: Boolean,
    public val shouldShowAgeInsertionFragment: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_launchAppFragment_to_userLegalFragment

    /**
     * Each call builds a new Bundle keyed by the property names.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isNewUser", this.isNewUser)
      result.putBoolean("shouldShowAgeInsertionFragment", this.shouldShowAgeInsertionFragment)
      return result
    }
  }

  companion object {
    public fun actionLaunchAppFragmentToAgeInsertionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchAppFragment_to_ageInsertionFragment)

    public fun actionLaunchAppFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchAppFragment_to_mainActivity)

    public fun actionLaunchAppFragmentToUserLegalFragment(isNewUser: Boolean,
        shouldShowAgeInsertionFragment: Boolean): NavDirections =
        ActionLaunchAppFragmentToUserLegalFragment(isNewUser, shouldShowAgeInsertionFragment)
  }
}
