/*
 * Hosts the keyboard test flow. onCreate attaches the injected BrimeDex to the lifecycle and sends
 * the user to MainActivity unless the keyboard is both enabled and selected. It then picks the
 * content fragment. On a fresh start the stored language-setup flag chooses TestKeyboardFragment
 * with the toolbar hidden, or LanguagesFragment in onboarding mode with the toolbar shown. On
 * recreation the fragment manager has already restored the fragment, so only the toolbar state is
 * matched to it. onLanguageSetupDone, called by the languages flow, stores the flag and swaps in
 * the test fragment.
 */
package com.gardazo.fonts.legacy.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import keyboard.KeyboardSetupUtils
import com.gardazo.fonts.R
import com.gardazo.fonts.legacy.FontsApp
import com.gardazo.fonts.legacy.tracking.overlay.BrimeDex
import com.gardazo.fonts.legacy.ui.settings.languages.LanguagesFragment
import setup.LanguageSetupListener
import logging.AppLogger
import org.koin.android.ext.android.inject

class TestKeyboardActivity : AppCompatActivity(), LanguageSetupListener {

    private val brimeDex: BrimeDex by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_keyboard)
        brimeDex.attach(this, lifecycle)

        // Either failed check triggers the redirect, but onCreate still continues below, so this
        // activity builds its content anyway.
        if (!KeyboardSetupUtils.isKeyboardEnabled(this) ||
            !KeyboardSetupUtils.isKeyboardSelected(this)) {
            // The keyboard is not enabled or not selected, go back to the main activity
            val mainIntent = Intent(this, MainActivity::class.java).apply {
                // If MainActivity is already in the task, the activities above it are cleared and
                // it is brought forward instead of a new copy being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            AppLogger.info("starting main activity from test")
            startActivity(mainIntent)
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // A null state means a fresh start. Otherwise the previous fragment has been restored, and
        // replacing it would throw that instance away.
        if (savedInstanceState == null) {
            val fragment =
                if ((applicationContext as FontsApp).preferences.isLanguageSetupDone) {
                    toolbar.visibility = View.GONE
                    // Detaching the toolbar means the test fragment runs with no action bar.
                    setSupportActionBar(null)
                    TestKeyboardFragment()
                } else {
                    toolbar.visibility = View.VISIBLE
                    setSupportActionBar(toolbar)
                    LanguagesFragment().apply {
                        // This flag tells LanguagesFragment it is running inside onboarding.
                        arguments = bundleOf("is_onboarding" to true)
                    }
                }
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment)
            }
        } else {
            val existingFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container)
            // We're recreating the activity, decide the content of the action bar based on the
            // existing fragment
            if (existingFragment is TestKeyboardFragment) {
                toolbar.visibility = View.GONE
                setSupportActionBar(null)
            } else {
                toolbar.visibility = View.VISIBLE
                setSupportActionBar(toolbar)
            }
        }
    }

    override fun onLanguageSetupDone() {
        // Set the setup as done in the preferences
        (applicationContext as FontsApp).preferences.sharedPreferences.edit()
            .putBoolean("is_language_setup_done", true).apply()

        // Hide the toolbar
        findViewById<View>(R.id.toolbar).visibility = View.GONE
        setSupportActionBar(null)

        val fragment = TestKeyboardFragment()
        // No back stack entry is added, so Back does not return to the languages screen.
        supportFragmentManager.commit {
            replace(R.id.fragment_container, fragment)
        }
    }
}
