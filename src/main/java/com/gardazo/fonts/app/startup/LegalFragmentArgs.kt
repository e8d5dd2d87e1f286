/*
 * Holds the two required navigation arguments of the legal screen and rebuilds them from a Bundle.
 * fromBundle reads legalValue and then nextDestination in that order. It throws
 * IllegalArgumentException when a key is absent or maps to null. It throws
 * UnsupportedOperationException when the argument's class is neither Parcelable nor Serializable.
 */
package com.gardazo.fonts.app.startup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import java.io.Serializable

data class LegalFragmentArgs(
    @JvmField val legalValue: LegalRequirementValue,
    @JvmField val nextDestination: OnboardingDestination
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LegalFragmentArgs {
      // Uses the app's class loader so Parcelable values stored in the Bundle can be unmarshalled
      // into these classes.
      bundle.setClassLoader(LegalFragmentArgs::class.java.classLoader)
      val __legalValue : LegalRequirementValue?
      if (bundle.containsKey("legalValue")) {
        // This check depends only on the class, not the Bundle, so it gives the same outcome on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(LegalRequirementValue::class.java) || Serializable::class.java.isAssignableFrom(LegalRequirementValue::class.java)) {
          // The unchecked cast throws ClassCastException if the key holds a value of another type.
          __legalValue = bundle.get("legalValue") as LegalRequirementValue?
        } else {
          throw UnsupportedOperationException(LegalRequirementValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__legalValue == null) {
          throw IllegalArgumentException("Argument \"legalValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"legalValue\" is missing and does not have an android:defaultValue")
      }
      val __nextDestination : OnboardingDestination?
      if (bundle.containsKey("nextDestination")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java) || Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          // The same cast rule applies to nextDestination.
          __nextDestination = bundle.get("nextDestination") as OnboardingDestination?
        } else {
          throw UnsupportedOperationException(OnboardingDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__nextDestination == null) {
          throw IllegalArgumentException("Argument \"nextDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nextDestination\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here, because every null or missing path above has already
      // thrown.
      return LegalFragmentArgs(__legalValue, __nextDestination)
    }
  }
}
