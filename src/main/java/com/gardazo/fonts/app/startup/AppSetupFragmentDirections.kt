/*
 * Builds the navigation actions that leave the app setup screen, each as a NavDirections that
 * pairs a fixed action id with a Bundle of arguments. Callers use the companion factory functions,
 * which return the concrete data class typed only as NavDirections. The navigation component then
 * reads getActionId and getArguments from it. Each getArguments stores every argument under a
 * fixed string key, choosing putParcelable or putSerializable by testing the argument's declared
 * class at runtime. The outer class has a private constructor and no members of its own, so it
 * only groups the nested actions and the factories.
 */
package com.gardazo.fonts.app.startup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import java.io.Serializable

class AppSetupFragmentDirections private constructor() {
  /**
   * Carries both the legal value to show and the destination that follows the legal screen, and
   * neither may be null.
   */
  data class ActionAppSetupFragmentToLegalFragment(
    val legalValue: LegalRequirementValue,
    val nextDestination: OnboardingDestination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_appSetupFragment_to_legalFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on this instance, so every call takes the same
        // branch, and the cast that follows relies on that.
        if (Parcelable::class.java.isAssignableFrom(LegalRequirementValue::class.java)) {
          result.putParcelable("legalValue", this.legalValue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalRequirementValue::class.java)) {
          result.putSerializable("legalValue", this.legalValue as Serializable)
        } else {
          // Reached only if the declared type implements neither interface, and the failure shows
          // up when the arguments are built, not when the action is created.
          throw UnsupportedOperationException(LegalRequirementValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putParcelable("nextDestination", this.nextDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putSerializable("nextDestination", this.nextDestination as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys are fixed strings, so whatever reads this Bundle has to use the same names.
        return result
      }
  }

  data class ActionAppSetupFragmentToEnableKeyboardFragment(
    val nextDestination: OnboardingDestination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_appSetupFragment_to_enableKeyboardFragment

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

  data class ActionAppSetupFragmentToAgeInsertionFragment(
    val nextDestination: OnboardingDestination
  ) : NavDirections {
    /**
     * Only the action id differs from the previous action, which has the same single argument and
     * the same body.
     */
    override fun getActionId(): Int = R.id.action_appSetupFragment_to_ageInsertionFragment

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

  /**
   * Holds no object arguments, so its Bundle needs no type checks and building it can never throw.
   */
  data class ActionAppSetupFragmentToLanguageSelectionFragment(
    val isOnboarding: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_appSetupFragment_to_languageSelectionFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  /**
   * This is the only action here whose next destination may be null.
   */
  data class ActionAppSetupFragmentToEldaRiaFragment(
    val triggerPoint: NavigationTriggerPoint,
    val nextDestination: OnboardingDestination?,
    val shouldShowInterstitialAd: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_appSetupFragment_to_eldaRiaFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // There is no throwing else branch here: if the declared type matched neither interface,
        // the key would simply be left out. A null nextDestination is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putParcelable("nextDestination", this.nextDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          result.putSerializable("nextDestination", this.nextDestination as Serializable?)
        }
        result.putBoolean("shouldShowInterstitialAd", this.shouldShowInterstitialAd)
        // triggerPoint is non-null and keeps the throwing fallback used by the other actions.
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
   * Factory functions with the same parameters as the nested classes; the default for isOnboarding
   * matches the data class default.
   */
  companion object {
    fun actionAppSetupFragmentToLegalFragment(
      legalValue: LegalRequirementValue,
      nextDestination: OnboardingDestination
    ): NavDirections = ActionAppSetupFragmentToLegalFragment(legalValue, nextDestination)

    fun actionAppSetupFragmentToEnableKeyboardFragment(
      nextDestination: OnboardingDestination
    ): NavDirections = ActionAppSetupFragmentToEnableKeyboardFragment(nextDestination)

    fun actionAppSetupFragmentToAgeInsertionFragment(
      nextDestination: OnboardingDestination
    ): NavDirections = ActionAppSetupFragmentToAgeInsertionFragment(nextDestination)

    fun actionAppSetupFragmentToLanguageSelectionFragment(
      isOnboarding: Boolean = true
    ): NavDirections = ActionAppSetupFragmentToLanguageSelectionFragment(isOnboarding)

    fun actionAppSetupFragmentToEldaRiaFragment(
      triggerPoint: NavigationTriggerPoint,
      nextDestination: OnboardingDestination?,
      shouldShowInterstitialAd: Boolean
    ): NavDirections =
      ActionAppSetupFragmentToEldaRiaFragment(triggerPoint, nextDestination, shouldShowInterstitialAd)
  }
}
