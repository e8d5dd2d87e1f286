/*
 * Forwards straight to another screen. onCreate reads the KeyboardFiredActivityInitialContent the
 * activity was started with, maps it to one navigation action and navigates once. Variants that
 * have a trigger point use generated directions that carry it as an argument, while the two
 * objects use argument-free ActionOnlyNavDirections. If no usable content is found, onCreate
 * reports a critical FontsError and pops the back stack instead.
 */
package com.gardazo.fonts.keyboard.keyboardfiredactivity

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.gardazo.fonts.R

import dagger.hilt.android.AndroidEntryPoint

import app.logging.EventLogger

import reporting.ErrorReporter

import javax.inject.Inject

import fonts.error.FontsError

import extensions.safeNavigate

@AndroidEntryPoint
class KeyboardFiredFragment : Hilt_KeyboardFiredFragment(R.layout.fragment_keyboard_fired) {
    /**
     * Hilt fills this field when the fragment attaches, which is before onCreate, so the null
     * branch can hand it to ErrorReporter.
     */
    @Inject
    lateinit var eventLogger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This reads the extra set by KeyboardFiredActivity.start. A missing intent, missing
        // extras, or a value of another type all become null.
        val action = requireActivity()
            .intent
            ?.extras
            ?.get(NAVIGATION_CONTENT)
            .let { it as? KeyboardFiredActivityInitialContent }
            .let {
                // The when is used as an expression and covers all four sealed variants plus null,
                // so it needs no else. Adding a variant makes this fail to compile until a branch
                // is added.
                when (it) {
                    is KeyboardFiredActivityInitialContent.EldaRia -> KeyboardFiredFragmentDirections.actionKeyboardFiredFragmentToEldaRiaFragment(it.triggerPoint)
                    is KeyboardFiredActivityInitialContent.RewardedAds -> KeyboardFiredFragmentDirections.actionKeyboardFiredFragmentToRewardedAdsFragment(it.triggerPoint)
                    KeyboardFiredActivityInitialContent.KeyboardThemes -> ActionOnlyNavDirections(R.id.action_keyboardFiredFragment_to_keyboardThemesFragment)
                    KeyboardFiredActivityInitialContent.ExploreThemes -> ActionOnlyNavDirections(R.id.action_keyboardFiredFragment_to_keyboardFiredExploreFontsFragment)
                    // Null is the only case that produces no action. It covers every way the extra
                    // lookup above can fail.
                    null -> {
                        val event = FontsError(
                            severity = FontsError.Severity.CRITICAL,
                            category = FontsError.Category.REWARDED_AD,
                            domain = 1,
                            message = "Trigger point is Onboarding, this should never happen.",
                        )
                        ErrorReporter.report(event, eventLogger)
                        findNavController().popBackStack()
                        // Returning skips safeNavigate, because there is no action to navigate
                        // with.
                        return
                    }
                }
            }
        // This line is reached only with a non-null action, because the null branch returns before
        // it.
        findNavController().safeNavigate(action)
    }

    companion object {
        /**
         * KeyboardFiredActivity.start writes this key and onCreate reads it, so both must use the
         * same value.
         */
        const val NAVIGATION_CONTENT = "navigation_content"
    }
}
