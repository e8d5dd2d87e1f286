/*
 * Maps the user's age signal to Firebase Analytics collection. An unknown stored age or an
 * under-13 range turns collection off, and a 13-or-older range turns it on. Both the stored-age
 * callback and the age-set callback route known ranges through handleState, so the two paths
 * always agree.
 */
package app.sense

import age.signal.AgeSignal
import age.signal.UserAgeRange
import app.ralvidex.events.UserAgeHandlerDelegate
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHandler(
    private val firebaseAnalytics: FirebaseAnalytics,
) : UserAgeHandlerDelegate {

    override fun onStoredUserAge(state: AgeSignal) {
        when (state) {
            AgeSignal.Unknown -> firebaseAnalytics.setAnalyticsCollectionEnabled(false)
            is AgeSignal.Known -> handleState(state.userAgeRange)
        }
    }

    fun handleState(ageGateState: UserAgeRange) {
        when (ageGateState) {
            UserAgeRange.LESS_THAN_THIRTEEN -> firebaseAnalytics.setAnalyticsCollectionEnabled(false)
            UserAgeRange.THIRTEEN_OR_OLDER -> firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        }
    }

    override fun onUserAgeSet(event: UserAgeRange) {
        handleState(event)
    }
}
