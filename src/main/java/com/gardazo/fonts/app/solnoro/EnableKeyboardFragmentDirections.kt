/*
 * Describes the two navigations out of the keyboard screen as NavDirections. Each one pairs a
 * navigation-graph action id with the Bundle that getArguments builds for it. The outer class has
 * a private constructor and an empty companion, so it serves only as a namespace. Each direction
 * compares and hashes all of its arguments, so two directions with equal arguments are equal.
 */
package com.gardazo.fonts.app.solnoro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

class EnableKeyboardFragmentDirections private constructor() {
  class ActionEnableKeyboardFragmentToLanguageSelectionFragment : NavDirections {
    public override fun getActionId(): Int = R.id.action_enableKeyboardFragment_to_languageSelectionFragment

    /**
     * Fixed at true rather than passed in, so every instance sends isOnboarding=true to the
     * language selection screen.
     */
    public val isOnboarding: Boolean = true

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
    }

    public override fun toString(): String {
      return "ActionEnableKeyboardFragmentToLanguageSelectionFragment(isOnboarding=${this.isOnboarding})"
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionEnableKeyboardFragmentToLanguageSelectionFragment

      // The only field is always true, so any two instances are equal and every instance hashes to
      // 1.
      if (this.isOnboarding != other.isOnboarding) return false

      return true
    }

    public override fun hashCode(): Int {
      return if (this.isOnboarding) 1 else 0
    }
  }

  class ActionEnableKeyboardFragmentToEldaRiaFragment(
    public val triggerPoint: NavigationTriggerPoint,
    public val nextDestination: OnboardingDestination?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_enableKeyboardFragment_to_eldaRiaFragment

    /**
     * Always true and not a constructor parameter, so every navigation through this direction asks
     * for the interstitial.
     */
    public val shouldShowInterstitialAd: Boolean = true

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // nextDestination may be null, and putParcelable or putSerializable then stores null under
        // the key. If OnboardingDestination is neither Parcelable nor Serializable, the key is
        // simply left out, unlike triggerPoint below.
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putParcelable("nextDestination", this.nextDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putSerializable("nextDestination", this.nextDestination as Serializable?)
        }
        result.putBoolean("shouldShowInterstitialAd", this.shouldShowInterstitialAd)
        // triggerPoint is required, so a type that can't be stored in a bundle throws when the
        // arguments are built, which happens at navigation time.
        if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
          result.putParcelable("triggerPoint", this.triggerPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
          result.putSerializable("triggerPoint", this.triggerPoint as Serializable)
        } else {
          throw UnsupportedOperationException(NavigationTriggerPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun toString(): String {
      return "ActionEnableKeyboardFragmentToEldaRiaFragment(triggerPoint=$triggerPoint, nextDestination=$nextDestination, shouldShowInterstitialAd=$shouldShowInterstitialAd)"
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Classes are compared exactly, so an instance of a subclass is never equal to this class.
      if (other == null || other::class != this::class) return false

      other as ActionEnableKeyboardFragmentToEldaRiaFragment

      if (this.triggerPoint != other.triggerPoint) return false
      if (this.nextDestination != other.nextDestination) return false
      if (this.shouldShowInterstitialAd != other.shouldShowInterstitialAd) return false

      return true
    }

    public override fun hashCode(): Int {
      // Standard 31-based combination; for example, with a triggerPoint hash of 5, a null
      // nextDestination and the flag true, the result goes 5, then 155, then 4806.
      var result = this.triggerPoint.hashCode()
      result = 31 * result + (this.nextDestination?.hashCode() ?: 0)
      result = 31 * result + (if (this.shouldShowInterstitialAd) 1 else 0)
      return result
    }
  }

  companion object
}
