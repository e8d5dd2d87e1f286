/*
 * Holds the single required argument for the keyboard screen and rebuilds it from a navigation
 * Bundle. It throws instead of returning an object with a missing value.
 */
package com.gardazo.fonts.app.solnoro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

data class EnableKeyboardFragmentArgs(
  val nextDestination: OnboardingDestination
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnableKeyboardFragmentArgs {
      // The bundle needs the app's class loader to unmarshal an OnboardingDestination stored as
      // Parcelable or Serializable.
      bundle.classLoader = EnableKeyboardFragmentArgs::class.java.classLoader
      val __nextDestination : OnboardingDestination?
      if (bundle.containsKey("nextDestination")) {
        // Failures come in this order: a missing key throws IllegalArgumentException, a type that
        // can't be stored in a bundle throws UnsupportedOperationException, and a null value
        // throws IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          __nextDestination = bundle.get("nextDestination") as OnboardingDestination?
        } else {
          throw UnsupportedOperationException(OnboardingDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can exist with a null value, but the field is non-null, so that case is rejected
        // here.
        if (__nextDestination == null) {
          throw IllegalArgumentException("Argument \"nextDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nextDestination\" is missing and does not have an android:defaultValue")
      }
      return EnableKeyboardFragmentArgs(__nextDestination)
    }
  }
}
