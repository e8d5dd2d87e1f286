/*
 * Carries the single required isNewUser flag for UserLegalFragment; fromBundle sets the bundle's
 * class loader, reads the boolean, and throws IllegalArgumentException when the key is missing,
 * because it has no default.
 */
package com.gardazo.fonts.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserLegalFragmentArgs(
  public val isNewUser: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserLegalFragmentArgs {
      bundle.setClassLoader(UserLegalFragmentArgs::class.java.classLoader)
      val __isNewUser : Boolean
      if (bundle.containsKey("isNewUser")) {
        __isNewUser = bundle.getBoolean("isNewUser")
      } else {
        throw IllegalArgumentException("Required argument \"isNewUser\" is missing and does not have an android:defaultValue")
      }
      return UserLegalFragmentArgs(__isNewUser)
    }
  }
}
