/*
 * Initializes the Google Mobile Ads SDK only when the age range is 13 or older, from either a
 * stored or a newly set age. Unknown and under-13 ages leave the SDK uninitialized.
 */
package app.sense

import android.content.Context
import age.signal.AgeSignal
import age.signal.UserAgeRange
import app.ralvidex.events.UserAgeHandlerDelegate
import com.google.android.gms.ads.MobileAds

class MobileAdsInitializer(
    private val context: Context,
) : UserAgeHandlerDelegate {

    override fun onUserAgeSet(event: UserAgeRange) {
        handleState(event)
    }

    override fun onStoredUserAge(state: AgeSignal) {
        when (state) {
            AgeSignal.Unknown -> { }
            is AgeSignal.Known -> handleState(state.userAgeRange)
        }
    }

    fun handleState(ageGateState: UserAgeRange) {
        when (ageGateState) {
            UserAgeRange.LESS_THAN_THIRTEEN -> {}
            UserAgeRange.THIRTEEN_OR_OLDER -> MobileAds.initialize(context)
        }
    }
}
