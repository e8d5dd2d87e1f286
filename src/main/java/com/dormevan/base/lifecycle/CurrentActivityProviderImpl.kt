package com.dormevan.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * currentActivity is null until the first activity resumes, and again after the held activity
 * pauses until another one resumes.
 */
internal class CurrentActivityProviderImpl(application: Application) : CurrentActivityProvider {

    /**
     * [Activity] instance that's currently in the RESUMED state.
     */
    var currentActivity: Activity? = null
        private set

    init {
        // The callbacks stay registered for the application's lifetime, since this class never
        // unregisters them.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            // we only want to keep pointer to the activity instance that's visible (in the RESUMED state) so
            // if an activity is paused, we reset the [currentActivity] variable so that it's no longer pointing to that activity.
            override fun onActivityPaused(activity: Activity) {
                // Clear only when the paused activity is the one held, so a pause from another
                // activity leaves the held one in place.
                if (activity == currentActivity) {
                    currentActivity = null
                }
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}
        })
    }
}
