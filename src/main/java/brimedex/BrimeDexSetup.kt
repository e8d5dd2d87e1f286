package brimedex

import androidx.activity.ComponentActivity

interface BrimeDexSetup {

    /** Sets the Secret Menu up for a given activity.
     *
     * @param activity The activity where the Secret Menu can be opened
     * @param brimeDex The secret menu that can be opened with the attached activity
     * @param params Parameters for attaching the secret menu to the Android activity
     */
    fun attach(
        activity: ComponentActivity,
        brimeDex: BrimeDex,
        params: Params = Params()
    )


    /**
     * Development values apply while the enabled flow is true; production values apply otherwise.
     */
    data class Params(
        /** The number of fingers to fire a trigger when in production mode. Defaulted to `4`.*/
        val fingers_count: Int = 4,
        /** The number of fingers to fire a trigger when in dev mode. Defaulted to `2`.*/
        val fingers_count_development: Int = 2,
        /** The delay to fire a trigger when in production mode. Defaulted to 2000.*/
        val delay: Long = 2000,
        /** The delay to fire a trigger when in development mode. Defaulted to 1000.*/
        val delay_development: Long = 1000

    )
}
