/*
 * Declares shutdown and Firebase token host access, with a holder for the current instance.
 */
package app.theirs

import app.push.FcmTokenHost

interface TheirsApi {
    fun shutdown()
    fun getFirebase(): FcmTokenHost?

    object TheirsHolder {
        var instance: TheirsApi? = null
    }

    companion object {
        val START = begin()

        private fun begin(): Int {
            return 0
        }
    }
}
