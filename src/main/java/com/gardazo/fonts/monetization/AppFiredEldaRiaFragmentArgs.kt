/*
 * Rebuilds this screen's navigation arguments from a Bundle by reading each key by name.
 * nextDestination is optional and becomes null when its key is absent. shouldShowInterstitialAd
 * defaults to false. triggerPoint is required and must not be null. Any failure surfaces as an
 * exception rather than as a partial object.
 */
package com.gardazo.fonts.monetization

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

data class AppFiredEldaRiaFragmentArgs(
  val triggerPoint: NavigationTriggerPoint,
  val nextDestination: OnboardingDestination?,
  val shouldShowInterstitialAd: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppFiredEldaRiaFragmentArgs {
      // The class loader is set before any value is read so that Parcelable or Serializable
      // entries can be resolved to the app's own classes.
      bundle.classLoader = AppFiredEldaRiaFragmentArgs::class.java.classLoader
      val __nextDestination : OnboardingDestination?
      if (bundle.containsKey("nextDestination")) {
        // The check is made on the declared class, not on the stored value, so every call takes
        // the same branch. The nullable cast accepts a stored null.
        if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
          __nextDestination = bundle.get("nextDestination") as OnboardingDestination?
        } else {
          throw UnsupportedOperationException(OnboardingDestination::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __nextDestination = null
      }
      val __shouldShowInterstitialAd : Boolean
      if (bundle.containsKey("shouldShowInterstitialAd")) {
        __shouldShowInterstitialAd = bundle.getBoolean("shouldShowInterstitialAd")
      } else {
        // An absent key falls back to false, so a bundle holding only triggerPoint yields
        // (triggerPoint, null, false).
        __shouldShowInterstitialAd = false
      }
      // The optional fields are already parsed at this point, but nothing is built until
      // triggerPoint passes both of its checks.
      if (!bundle.containsKey("triggerPoint")) {
        throw IllegalArgumentException("Required argument \"triggerPoint\" is missing and does not have an android:defaultValue")
      } else {
        if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
          val __triggerPoint = bundle.get("triggerPoint") as NavigationTriggerPoint?
          if (__triggerPoint == null) {
            // A key that is present but holds null fails here, separately from the missing-key
            // case above.
            throw IllegalArgumentException("Argument \"triggerPoint\" is marked as non-null but was passed a null value.")
          }
          return AppFiredEldaRiaFragmentArgs(__triggerPoint, __nextDestination,
              __shouldShowInterstitialAd)
        } else {
          throw UnsupportedOperationException(NavigationTriggerPoint::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }
}
