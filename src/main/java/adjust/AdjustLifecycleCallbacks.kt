/*
 * Forwards activity resume and pause events to the Adjust SDK as a lifecycle callbacks singleton;
 * it takes effect only once registered with an Application, and all other lifecycle events are
 * ignored.
 */
package adjust

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

object AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Runs for every resumed activity, so moving between activities also produces a pause followed
     * by a resume.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStarted(activity: Activity) {
        // not handled
    }

    override fun onActivityDestroyed(activity: Activity) {
        // not handled
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // not handled
    }

    override fun onActivityStopped(activity: Activity) {
        // not handled
    }

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?
    ) {
        // not handled
    }
}
