/*
 * Turns each age event into one Pico action: an unknown age stashes, an age under thirteen drops,
 * and thirteen or older uploads.
 */
package app.sense

import age.signal.AgeSignal
import age.signal.UserAgeRange
import app.ralvidex.events.UserAgeHandlerDelegate
import pico.Pico

/**
 * Forwards prompt events to Pico as stash, drop or upload actions
 */
class PicoStashHandler(private val lazyPico: dagger.Lazy<Pico>) : UserAgeHandlerDelegate {

    override fun onStoredUserAge(event: AgeSignal) {
        // An AgeSignal that is neither Unknown nor Known triggers no action.
        if(event == AgeSignal.Unknown)
            pico.perform(Pico.Action.STASH)
        else if(event is AgeSignal.Known)
        dispatchAction(event.userAgeRange)
    }

    fun dispatchAction(range: UserAgeRange){
        when(range){
            UserAgeRange.LESS_THAN_THIRTEEN -> pico.perform(Pico.Action.DROP)
            UserAgeRange.THIRTEEN_OR_OLDER -> pico.perform(Pico.Action.UPLOAD)
        }
    }

    override fun onUserAgeSet(range: UserAgeRange) {
        dispatchAction(range)
    }

    /**
     * dagger.Lazy creates Pico on the first get and returns that same instance afterwards, so no
     * Pico exists until an action is dispatched.
     */
    val pico: Pico
        get() {
            return lazyPico.get()
        }
}
