/*
 * Describes the three navigation actions that leave the age screen. Each data class pairs a fixed
 * action id with a Bundle built from its fields when getArguments is called. The companion
 * functions are the entry points and return these as plain NavDirections. The private constructor
 * means the outer class is never instantiated and serves only as a namespace.
 */
package com.gardazo.fonts.app.startup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

class AgeInsertionFragmentDirections private constructor() {
  data class ActionAgeInsertionFragmentToEldaRiaFragment(
    val triggerPoint: NavigationTriggerPoint,
    val nextDestination: OnboardingDestination?,
    val shouldShowInterstitialAd: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ageInsertionFragment_to_eldaRiaFragment

    @Suppress("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // nextDestination is nullable here, so a null is written under the key. If the type is
        // neither Parcelable nor Serializable, the key is left out entirely rather than raising an
        // error.
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putParcelable("nextDestination", this.nextDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putSerializable("nextDestination", this.nextDestination as Serializable?)
        }
        // Always written, so the receiving side finds this key whatever the other values are.
        result.putBoolean("shouldShowInterstitialAd", this.shouldShowInterstitialAd)
        // triggerPoint is non-null, so it is cast without the nullable marker. Unlike
        // nextDestination above, an unsupported type throws instead of being skipped.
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
  }

  /**
   * Because of the default, calling the factory with no arguments, as the fragment does, puts
   * isOnboarding = true into the Bundle.
   */
  data class ActionAgeInsertionFragmentToLanguageSelectionFragment(
    val isOnboarding: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ageInsertionFragment_to_languageSelectionFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  /**
   * Unlike the EldaRia action, nextDestination is non-null here. An unsupported type throws rather
   * than being omitted.
   */
  data class ActionAgeInsertionFragmentToEnableKeyboardFragment(
    val nextDestination: OnboardingDestination,
  ) : NavDirections {
      override fun getActionId(): Int = R.id.action_ageInsertionFragment_to_enableKeyboardFragment

      @Suppress("CyclomaticComplexMethod")
      override fun getArguments(): Bundle {
          val result = Bundle()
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

    companion object {
        /**
         * The return type is the NavDirections interface, so callers see only an action id and a
         * Bundle, not the data class fields.
         */
        fun actionAgeInsertionFragmentToEldaRiaFragment(
            triggerPoint: NavigationTriggerPoint,
            nextDestination: OnboardingDestination?,
            shouldShowInterstitialAd: Boolean,
        ):
            NavDirections = ActionAgeInsertionFragmentToEldaRiaFragment(triggerPoint,
                nextDestination, shouldShowInterstitialAd)

        fun actionAgeInsertionFragmentToEnableKeyboardFragment(
            nextDestination: OnboardingDestination
        ): NavDirections = ActionAgeInsertionFragmentToEnableKeyboardFragment(nextDestination)

        /**
         * The default is repeated here so callers can omit it and still get true.
         */
        fun actionAgeInsertionFragmentToLanguageSelectionFragment(
          isOnboarding: Boolean = true,
        ): NavDirections = ActionAgeInsertionFragmentToLanguageSelectionFragment(isOnboarding)
    }
}
