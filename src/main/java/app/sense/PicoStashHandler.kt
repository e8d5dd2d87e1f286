package app.sense

import age.signal.AgeSignal
import age.signal.UserAgeRange
import app.ralvidex.events.RalviDexListener
import pico.Pico

/**
 * Forwards prompt events to Pico as stash, drop or upload actions
 */
class PicoStashHandler(private val lazyPico: yo.a_2<Pico>) : RalviDexListener {

    /**
     * Unknown stashes; a Known signal goes through its age range; any other signal does nothing.
     */
    override fun onPromptEvent(event: AgeSignal) {
        if(event == AgeSignal.Unknown)
            pico.perform(Pico.Action.STASH)
        else if(event is AgeSignal.Known)
        dispatchAction(event.userAgeRange)
    }

    fun dispatchAction(range: UserAgeRange){
        when(range){
            UserAgeRange.UnderAge -> pico.perform(Pico.Action.DROP)
            UserAgeRange.Adult -> pico.perform(Pico.Action.UPLOAD)
        }
    }

    override fun onPromptResult(range: UserAgeRange) {
        dispatchAction(range)
    }

    /**
     * Looked up through lazyPico on every access, never stored here.
     */
    val pico: Pico
        get() {
            return lazyPico.get()
        }
}
