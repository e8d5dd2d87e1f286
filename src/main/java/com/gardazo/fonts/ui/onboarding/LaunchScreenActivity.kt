/*
 * Shows the activity_launch_screen layout on creation, calling super.onCreate first so the base
 * activity can restore saved state.
 */
package com.gardazo.fonts.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gardazo.fonts.R

class LaunchScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_screen)
    }

}
