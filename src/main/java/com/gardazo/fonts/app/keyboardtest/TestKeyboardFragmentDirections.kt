/*
 * Describes the navigation action from the test keyboard screen to the enable-keyboard screen,
 * pairing its action id with an argument bundle that holds the next onboarding destination.
 */
package com.gardazo.fonts.app.keyboardtest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardazo.fonts.R
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

class TestKeyboardFragmentDirections private constructor() {
  public data class ActionTestKeyboardFragmentToEnableKeyboardFragment(
    public val nextDestination: OnboardingDestination
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_testKeyboardFragment_to_enableKeyboardFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination is stored under "nextDestination" as a Parcelable if its type implements
        // Parcelable, or else as a Serializable (enums qualify). Any other type throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putParcelable("nextDestination", this.nextDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putSerializable("nextDestination", this.nextDestination as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object
}
