/*
 * Watches secure settings while registered by the enable button; on each change it asks
 * MainActivity whether this app's input method is enabled and, if so, posts one relaunch message
 * 50 ms later, replacing any still pending.
 */
package com.gardazo.fonts.ui

import android.database.ContentObserver
import android.os.Handler
import timber.log.Timber

/**
 * Listens for keyboard being enabled in the settings
 */
class SecureSettingsObserver(
    private val activity: MainActivity,
    handler: Handler?
) : ContentObserver(handler) {

    override fun deliverSelfNotifications(): Boolean {
        return false
    }

    override fun onChange(selfChange: Boolean) {
        Timber.d("secureSettingsChange: ${activity.isImeEnabled(activity.applicationContext)}")
        if (activity.isImeEnabled(activity.applicationContext)
        ) {
            activity.handler.removeMessages(MainActivity.WHAT_PERFORM_RELAUNCH)
            activity.handler.sendMessageDelayed(
                activity.handler.obtainMessage(MainActivity.WHAT_PERFORM_RELAUNCH),
                50L
            )
        }
    }
}
