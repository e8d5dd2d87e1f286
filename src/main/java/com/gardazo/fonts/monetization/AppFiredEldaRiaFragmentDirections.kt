/*
 * Describes the single navigation action to language selection. It carries an isOnboarding flag
 * that defaults to true and is written into the Bundle under the key "isOnboarding". The companion
 * factory returns the plain NavDirections type.
 */
package com.gardazo.fonts.monetization

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardazo.fonts.R

class AppFiredEldaRiaFragmentDirections {
  data class ActionEldaRiaFragmentToLanguageSelectionFragment(
    val isOnboarding: Boolean = true
  ) : NavDirections {
    // NavDirections 2.3 is a Java interface, so its getters are overridden as functions.
    override fun getActionId(): Int = R.id.action_eldaRiaFragment_to_languageSelectionFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  companion object {
    fun actionEldaRiaFragmentToLanguageSelectionFragment(isOnboarding: Boolean = true): NavDirections =
        ActionEldaRiaFragmentToLanguageSelectionFragment(isOnboarding)
  }
}
