/*
 * Drives the shared FirebaseCrashlytics instance from age signals. A newly set age of either range
 * sends any unsent reports. A stored age, known or unknown, does not send them. In every case
 * setCrashlyticsEnabled ends by switching collection on, so no path here turns collection off.
 */
package app.sense

import age.signal.AgeSignal
import age.signal.UserAgeRange
import app.buildconfig.BuildConfigInfoProvider
import app.ralvidex.events.UserAgeHandlerDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsCollectionToggle(
    private val buildConfigInfoProvider: BuildConfigInfoProvider
) : UserAgeHandlerDelegate {

    override fun onUserAgeSet(event: UserAgeRange) {
        when (event) {
            UserAgeRange.LESS_THAN_THIRTEEN -> setCrashlyticsEnabled(true)
            UserAgeRange.THIRTEEN_OR_OLDER -> {
                buildConfigInfoProvider.getBuildConfigInfo()
                setCrashlyticsEnabled(true)
            }
        }
    }

    override fun onStoredUserAge(state: AgeSignal) {
        when (state) {
            AgeSignal.Unknown -> setCrashlyticsEnabled(false)
            is AgeSignal.Known -> {
                buildConfigInfoProvider.getBuildConfigInfo()
                setCrashlyticsEnabled(false)
            }
        }
    }

    /**
     * Sends any unsent reports when [isEnabled] is true; collection is always switched on.
     */
    private fun setCrashlyticsEnabled(isEnabled: Boolean) {
        // The process-wide instance is fetched on each call rather than held in a field.
        val sdk: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        when(isEnabled){
            true -> sdk.sendUnsentReports()

            else -> {}
        }

        // Runs after the optional send, whatever isEnabled is.
        sdk.setCrashlyticsCollectionEnabled(true)
    }
}
