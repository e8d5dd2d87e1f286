/*
 * Tracks which activity was last started and resumed, and on each ON_START of the lifecycle it
 * observes, tries to show an app-open ad over MainActivity. onStateChanged reads startedActivity,
 * so onActivityStarted must already have recorded the activity. It then loads the ad settings and
 * the premium flow in a new main-thread coroutine. Only when the settings are enabled and the
 * flow's first value is false does showAppOpenAd call signIn with PaywallSource.APP_OPEN. Failures
 * are sent to analytics, except AgeLimitationError.
 */
package com.gardazo.fonts.app

import app.ads.rewards.AdError2
import app.analytics.events.AnalyticsEvent
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.AuthLauncher
import kotlinx.coroutines.flow.first
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.EventLogger
import app.monetization.DetailsLoader as IsUserPremiumUseCase
import app.rewards.PaywallSource
import app.bridge.SettingsLoader

class FontsAppLifecycleCallbacks(
    private val launchAdUseCase: AuthLauncher,
    private val eventLogger: EventLogger,
    private val getAppOpenAdsConfigurationUseCase: SettingsLoader,
    private val isUserPremiumUseCase: IsUserPremiumUseCase,
) :
    Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Set on resume and cleared on any pause, whichever activity pauses.
     */
    var resumedActivity: Activity? = null
    /**
     * Never cleared, so after every activity stops it still holds the last one started, which is
     * what ON_START reads.
     */
    var startedActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        this.startedActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.resumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        this.resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Any other activity type, or no activity started yet, skips the ad entirely.
                val activity = startedActivity as? MainActivity
                if (activity != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val appOpenAdConfiguration = getAppOpenAdsConfigurationUseCase.load()
                        if (!appOpenAdConfiguration.enabled) return@launch
                        // Only the first value the flow emits is read, and the ad is shown only
                        // when that value is false.
                        if (!isUserPremiumUseCase.load().first()) { // Is user NOT premium
                            showAppOpenAd(activity)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private suspend fun showAppOpenAd(appOpenAdsActivity: Activity) {
        when (val result = launchAdUseCase.signIn(appOpenAdsActivity, PaywallSource.APP_OPEN, null)) {
            is Result.Failure -> {
                val error = result.error
                // AgeLimitationError failures are dropped silently; every other failure's message
                // is logged as AppOpenAdsError.
                if (error !is AdError2.AgeLimitationError) {
                    eventLogger.log(AnalyticsEvent.AppOpenAdsError(error.message))
                }
            }
            is Result.Success -> { }
        }
    }
}
