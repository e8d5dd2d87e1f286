/*
 * Typed navigation arguments for the app-fired rewarded-ads screen, holding one required trigger
 * point. fromBundle checks the bundle in a fixed order: the key is present, the type can be stored
 * in a bundle, and the value is non-null. Each failed check throws rather than returning a
 * default.
 */
package com.gardazo.fonts.ads

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import java.io.Serializable

data class AppFiredRewardedAdsFragmentArgs(val triggerPoint: NavigationTriggerPoint) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressLint("BundleDeserialization")
        fun fromBundle(bundle: Bundle): AppFiredRewardedAdsFragmentArgs {
            // Setting this class loader lets get() unmarshal a Parcelable or Serializable trigger
            // point from the bundle.
            bundle.classLoader = AppFiredRewardedAdsFragmentArgs::class.java.classLoader
            val __triggerPoint : NavigationTriggerPoint?
            if (bundle.containsKey("triggerPoint")) {
                // A type that is neither Parcelable nor Serializable cannot come out of a bundle,
                // so this fails with a type error instead of a bad cast.
                if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
                    __triggerPoint = bundle.get("triggerPoint") as NavigationTriggerPoint?
                    if (__triggerPoint == null) {
                        throw IllegalArgumentException("Argument \"triggerPoint\" is marked as non-null" +
                                " but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NavigationTriggerPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default exists, so an empty bundle throws here.
                throw IllegalArgumentException("Required argument \"triggerPoint\" is missing and" +
                        " does not have an android:defaultValue")
            }
            return AppFiredRewardedAdsFragmentArgs(__triggerPoint)
        }
    }
}
