/*
 * Maps age events to a debug logger level: 3 when the age is unknown, 2 under thirteen, and 1 for
 * thirteen or older.
 */
package app.sense

import age.signal.AgeSignal
import age.signal.UserAgeRange
import app.logging.DebugEventLogger
import app.ralvidex.events.UserAgeHandlerDelegate

/**
 * Sets the spider sense level from prompt events
 */
class ToggleSenseHandler(
    private val togglableSpiderSense: DebugEventLogger
) : UserAgeHandlerDelegate {

    override fun onStoredUserAge(event: AgeSignal) {
        // An AgeSignal other than Unknown or Known leaves the level unchanged.
        if(event == AgeSignal.Unknown)
            togglableSpiderSense.setLevel(3)
        else if(event is AgeSignal.Known)
            applyLevel(event.userAgeRange)
    }

    fun applyLevel(range: UserAgeRange){
        when(range){
            UserAgeRange.LESS_THAN_THIRTEEN -> togglableSpiderSense.setLevel(2)
            UserAgeRange.THIRTEEN_OR_OLDER -> togglableSpiderSense.setLevel(1)
        }
    }

    /**
     * A newly set range uses the same mapping as a stored Known age.
     */
    override fun onUserAgeSet(range: UserAgeRange) {
        applyLevel(range)
    }
}
