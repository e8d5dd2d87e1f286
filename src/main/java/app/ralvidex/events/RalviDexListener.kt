package app.ralvidex.events

import age.signal.AgeSignal
import age.signal.UserAgeRange

/**
 * Unlike RalviDexRecorder, these callbacks are plain, non-suspending functions.
 */
interface RalviDexListener {
    fun onPromptResult(ageSignal: AgeSignal)

    fun onPromptEvent(userAgeRange: UserAgeRange)
}
