/*
 * Adapts an Application into a function that registers each passed activity lifecycle callback
 * with it.
 */
package app.lifecycle

import android.app.Application

internal class ActivityCallbackRegistrar(
    private val application: Application
) : (Application.ActivityLifecycleCallbacks) -> Unit {

    override fun invoke(callback: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callback)
    }
}
