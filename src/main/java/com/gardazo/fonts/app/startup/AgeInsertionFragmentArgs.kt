/*
 * Rebuilds the fragment's single required argument from a Bundle. A missing key or a null value
 * raises IllegalArgumentException. A declared type that is neither Parcelable nor Serializable
 * raises UnsupportedOperationException.
 */
package com.gardazo.fonts.app.startup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

data class AgeInsertionFragmentArgs(
    val nextDestination: OnboardingDestination,
) : NavArgs {
    companion object {
        @Suppress("CyclomaticComplexMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgeInsertionFragmentArgs {
            // Lets the Bundle unmarshal a stored Parcelable or Serializable value using the
            // classes this class was loaded with.
            bundle.classLoader = AgeInsertionFragmentArgs::class.java.classLoader
            val __nextDestination : OnboardingDestination?
            if (bundle.containsKey("nextDestination")) {
                // This tests the declared type, not the stored value, so a value of another type
                // fails at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __nextDestination = bundle.get("nextDestination") as OnboardingDestination?
                } else {
                    throw UnsupportedOperationException(OnboardingDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is present but explicitly mapped to null.
                if (__nextDestination == null) {
                    throw IllegalArgumentException("Argument \"nextDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nextDestination\" is missing and does not have an android:defaultValue")
            }
            return AgeInsertionFragmentArgs(__nextDestination)
        }
    }
}
