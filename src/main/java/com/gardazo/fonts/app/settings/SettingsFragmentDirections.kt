/*
 * Describes the navigation from the settings screen to language selection. The companion factory
 * builds an action that gives the navigation action id and packs the isOnboarding flag into a
 * Bundle for the destination.
 */
package com.gardazo.fonts.app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardazo.fonts.R

class SettingsFragmentDirections private constructor() {
  public data class ActionSettingsFragmentToLanguageSelectionFragment(
    public val isOnboarding: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_settingsFragment_to_languageSelectionFragment

    /**
     * A new Bundle is built on each call, and the "isOnboarding" key must match the argument name
     * the destination reads.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  public companion object {
    public fun actionSettingsFragmentToLanguageSelectionFragment(isOnboarding: Boolean = false):
        NavDirections = ActionSettingsFragmentToLanguageSelectionFragment(isOnboarding)
  }
}
