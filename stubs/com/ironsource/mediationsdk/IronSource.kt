// Stand-in for the ironSource ad mediation SDK, which no registry here serves. It only lets the
// app's code run: it shows no ads and reaches no network.
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {
    @JvmStatic
    fun onResume(activity: Activity) {}

    @JvmStatic
    fun onPause(activity: Activity) {}
}
