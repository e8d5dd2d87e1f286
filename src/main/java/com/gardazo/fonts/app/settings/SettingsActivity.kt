package com.gardazo.fonts.app.settings

import android.os.Bundle
import com.gardazo.fonts.R
import dagger.hilt.android.AndroidEntryPoint

/** The keyboard's settings, opened from the system's input method settings. */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }
}
