/*
 * Hosts activity_main and joins the Hilt graph, so eventLogger is injected by the time onCreate's
 * body runs. On creation it asks Play services to update the security provider asynchronously.
 * Both callbacks are empty, so success and failure are ignored. Each resume logs AppBackgrounded
 * and forwards to IronSource.onResume, and each pause logs AppUpdated and forwards to
 * IronSource.onPause.
 */
package com.gardazo.fonts.app

import app.analytics.events.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import com.gardazo.fonts.R
import com.google.android.gms.security.ProviderInstaller
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.logging.EventLogger

@AndroidEntryPoint
internal class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var eventLogger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        eventLogger.log(AnalyticsEvent.AppBackgrounded)
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        eventLogger.log(AnalyticsEvent.AppUpdated)
        IronSource.onPause(this)
    }
}
