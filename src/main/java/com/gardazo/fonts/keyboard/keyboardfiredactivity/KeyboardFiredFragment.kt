package com.gardazo.fonts.keyboard.keyboardfiredactivity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.gardazo.fonts.R

import dagger.hilt.android.AndroidEntryPoint

import app.logging.EventLogger

import eventlogging.log

import javax.inject.Inject

import logevent.LogEvent

import navigation.navigateSafely

@AndroidEntryPoint
class KeyboardFiredFragment : Fragment(R.layout.fragment_keyboard_fired) {
    /**
     * Hilt injects this before onCreate runs, so it can be used below.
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
                // This when is exhaustive over the sealed subtypes plus null. Adding a subtype
                // therefore requires a branch here.
                when (it) {
                    is KeyboardFiredActivityInitialContent.EldaRia -> KeyboardFiredFragmentDirections.actionKeyboardFiredFragmentToEldaRiaFragment(it.triggerPoint)
                    is KeyboardFiredActivityInitialContent.RewardedAds -> KeyboardFiredFragmentDirections.actionKeyboardFiredFragmentToRewardedAdsFragment(it.triggerPoint)
                    KeyboardFiredActivityInitialContent.KeyboardThemes -> ActionOnlyNavDirections(R.id.action_keyboardFiredFragment_to_keyboardThemesFragment)
                    KeyboardFiredActivityInitialContent.ExploreThemes -> ActionOnlyNavDirections(R.id.action_keyboardFiredFragment_to_keyboardFiredExploreFontsFragment)
                    // This branch is reached whenever the content is absent or unreadable. It logs
                    // a critical event instead of navigating.
                    null -> {
                        val event = LogEvent(
                            severity = LogEvent.Severity.CRITICAL,
                            category = LogEvent.Category.REWARDED_AD,
                            description = "Trigger point is Onboarding, this should never happen.",
                        )
                        event.log(eventLogger)
                        findNavController().n()
                        // Returning skips navigateSafely, because there is no action to navigate
                        // with.
                        return
                    }
                }
            }
        findNavController().navigateSafely(action)
    }

    companion object {
        /**
         * KeyboardFiredActivity.start writes this key and onCreate reads it, so both must use the
         * same value.
         */
        const val NAVIGATION_CONTENT = "navigation_content"
    }
}
