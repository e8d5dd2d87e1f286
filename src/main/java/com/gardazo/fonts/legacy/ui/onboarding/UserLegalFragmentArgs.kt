/*
 * Reads the legal screen's two required boolean arguments from a bundle. fromBundle checks each
 * key before reading it, because getBoolean would quietly return false for a missing key. An
 * absent key raises IllegalArgumentException instead, so callers must supply both values.
 */
package com.gardazo.fonts.legacy.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserLegalFragmentArgs(
    val isNewUser: Boolean,
    val shouldShowAgeInsertionFragment: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserLegalFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = UserLegalFragmentArgs::class.java.classLoader
      val __isNewUser : Boolean
      if (bundle.containsKey("isNewUser")) {
        __isNewUser = bundle.getBoolean("isNewUser")
      } else {
        throw IllegalArgumentException("Required argument \"isNewUser\" is missing and does not have an android:defaultValue")
      }
      val __shouldShowAgeInsertionFragment : Boolean
      if (bundle.containsKey("shouldShowAgeInsertionFragment")) {
        __shouldShowAgeInsertionFragment = bundle.getBoolean("shouldShowAgeInsertionFragment")
      } else {
        throw IllegalArgumentException("Required argument \"shouldShowAgeInsertionFragment\" is missing and does not have an android:defaultValue")
      }
      return UserLegalFragmentArgs(__isNewUser, __shouldShowAgeInsertionFragment)
    }
  }
}
