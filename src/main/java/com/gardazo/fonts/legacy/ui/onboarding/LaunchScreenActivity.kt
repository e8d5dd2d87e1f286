package com.gardazo.fonts.legacy.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gardazo.fonts.R
import com.google.android.gms.security.ProviderInstaller

/**
 * Launch screen
 *
 * Installs the Google Play Security Provider if needed.
 *
 */
class LaunchScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_screen)

        // Asks Play services to update the security provider without blocking the UI. Both
        // outcomes are ignored, so a failed install leaves the existing provider in use.
        ProviderInstaller.installIfNeededAsync(
            this,
            object : ProviderInstaller.ProviderInstallListener {
                /**
                 * Called when Google Play Services installed a new Security Provider successfully
                 * no action needs to be taken
                 */
                override fun onProviderInstalled() {
                    // do nothing
                }

                /**
                 * Called when Google Play Services failed to install a Security Provider successfully
                 */
                override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                    // do nothing
                }
            }
        )
    }

}
