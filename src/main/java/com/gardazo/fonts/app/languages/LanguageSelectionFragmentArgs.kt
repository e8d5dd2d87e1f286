/*
 * Rebuilds the fragment's navigation arguments from a Bundle. The isOnboarding entry is required,
 * and a missing entry is treated as an error rather than given a default.
 */
package com.gardazo.fonts.app.languages

import android.os.Bundle
import androidx.navigation.NavArgs

data class LanguageSelectionFragmentArgs(
    val isOnboarding: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageSelectionFragmentArgs {
            bundle.setClassLoader(LanguageSelectionFragmentArgs::class.java.classLoader)
            val __isOnboarding : Boolean
            // The key check matters because getBoolean returns false for a missing key, which
            // would otherwise read silently as not onboarding.
            if (bundle.containsKey("isOnboarding")) {
                val __raw__isOnboarding : Boolean
                __raw__isOnboarding = bundle.getBoolean("isOnboarding")
                __isOnboarding = __raw__isOnboarding
            } else {
                throw IllegalArgumentException("Required argument \"isOnboarding\" is missing and does not have an android:defaultValue")
            }
            return LanguageSelectionFragmentArgs(__isOnboarding)
        }
    }
}
