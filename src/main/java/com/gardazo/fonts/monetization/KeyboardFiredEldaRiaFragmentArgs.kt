/*
 * Rebuilds the one required argument, triggerPoint, from a Bundle, following the same rules as the
 * app-fired arguments reader but without its optional fields. A missing key or a null value throws
 * IllegalArgumentException. A NavigationTriggerPoint type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package com.gardazo.fonts.monetization

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import java.io.Serializable

data class KeyboardFiredEldaRiaFragmentArgs(
  val triggerPoint: NavigationTriggerPoint
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): KeyboardFiredEldaRiaFragmentArgs {
      // The loader is set first so the stored value can be unparceled into app classes.
      bundle.classLoader = KeyboardFiredEldaRiaFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("triggerPoint")) {
        throw IllegalArgumentException("Required argument \"triggerPoint\" is missing and does not have an android:defaultValue")
      } else {
        if (Parcelable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationTriggerPoint::class.java)) {
          // The cast is nullable so that a stored null reaches the explicit check below instead of
          // failing as a cast error.
          val __triggerPoint = bundle.get("triggerPoint") as NavigationTriggerPoint?
          if (__triggerPoint == null) {
            throw IllegalArgumentException("Argument \"triggerPoint\" is marked as non-null but was passed a null value.")
          }
          return KeyboardFiredEldaRiaFragmentArgs(__triggerPoint)
        } else {
          throw UnsupportedOperationException(NavigationTriggerPoint::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }
}
