/*
 * Builds the navigation actions that lead away from the legal screen, each pairing a
 * navigation-graph action id with a Bundle of arguments. Callers get one from a companion factory,
 * typed as NavDirections, and the navigation library reads getActionId and getArguments from it
 * when navigating. Arguments are kept as constructor properties and copied into a new Bundle on
 * every getArguments call.
 */
package com.gardazo.fonts.app.startup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import java.io.Serializable

/**
 * The private constructor means this class is never created; it only groups the nested actions and
 * their factories.
 */
class LegalFragmentDirections private constructor() {

    /**
     * Action to the enable-keyboard screen. nextDestination is non-null here, so every returned
     * bundle holds it under the key nextDestination.
     */
    public data class ActionLegalFragmentToEnableKeyboardFragment(
        public val nextDestination: OnboardingDestination,
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_legalFragment_to_enableKeyboardFragment

        /**
         * The casts below are picked at run time by type checks, so the compiler's cast warning is
         * silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // OnboardingDestination is declared Parcelable, so this check passes and the value
                // is stored with putParcelable. The later branches handle a type that is only
                // Serializable, or neither.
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
     * Argument handling matches the enable-keyboard action; only the action id differs.
     */
    public data class ActionLegalFragmentToAgeInsertionFragment(
        public val nextDestination: OnboardingDestination,
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_legalFragment_to_ageInsertionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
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
     * isOnboarding defaults to true here and in the factory, so a caller that leaves it out stores
     * true.
     */
    public data class ActionLegalFragmentToLanguageSelectionFragment(
        public val isOnboarding: Boolean = true,
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_legalFragment_to_languageSelectionFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isOnboarding", this.isOnboarding)
                return result
            }
    }

    /**
     * The only action with three arguments, and the only one whose nextDestination may be null.
     */
    public data class ActionLegalFragmentToEldaRiaFragment(
        public val triggerPoint: NavigationTriggerPoint,
        public val nextDestination: OnboardingDestination?,
        public val shouldShowInterstitialAd: Boolean,
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_legalFragment_to_eldaRiaFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // A null nextDestination passes the nullable cast and is stored as a null entry,
                // so the key is present whether or not a destination was given.
                if (Parcelable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
                    result.putParcelable("nextDestination", this.nextDestination as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingDestination::class.java)) {
                    result.putSerializable("nextDestination", this.nextDestination as Serializable?)
                }
                result.putBoolean("shouldShowInterstitialAd", this.shouldShowInterstitialAd)
                // The branch depends on whether NavigationTriggerPoint implements Parcelable or
                // Serializable. If it implements neither, getArguments throws
                // UnsupportedOperationException when navigation runs, not when the action is
                // built.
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
     * Each factory passes its parameters straight to the matching constructor and hides the
     * concrete class behind NavDirections.
     */
    public companion object {
        public fun actionLegalFragmentToEnableKeyboardFragment(
            nextDestination: OnboardingDestination,
        ): NavDirections = ActionLegalFragmentToEnableKeyboardFragment(nextDestination)

        public fun actionLegalFragmentToAgeInsertionFragment(
            nextDestination: OnboardingDestination,
        ): NavDirections = ActionLegalFragmentToAgeInsertionFragment(nextDestination)

        public fun actionLegalFragmentToLanguageSelectionFragment(
            isOnboarding: Boolean = true,
        ): NavDirections = ActionLegalFragmentToLanguageSelectionFragment(isOnboarding)

        public fun actionLegalFragmentToEldaRiaFragment(
            triggerPoint: NavigationTriggerPoint,
            nextDestination: OnboardingDestination?,
            shouldShowInterstitialAd: Boolean,
        ): NavDirections =
            ActionLegalFragmentToEldaRiaFragment(triggerPoint, nextDestination, shouldShowInterstitialAd)
    }
}
