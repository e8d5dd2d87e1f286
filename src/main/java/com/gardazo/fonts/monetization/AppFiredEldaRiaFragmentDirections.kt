package com.gardazo.fonts.monetization

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardazo.fonts.R

class AppFiredEldaRiaFragmentDirections {
  /**
   * isOnboarding defaults to true, so callers can leave it out.
   */
  data class ActionEldaRiaFragmentToLanguageSelectionFragment(
    val isOnboarding: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_eldaRiaFragment_to_languageSelectionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is always written to the bundle, even when it is left at its default.
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  companion object
}
