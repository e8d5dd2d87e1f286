/*
 * Hosts the settings screens in one container. The root settings fragment is added on first
 * creation, and any preference that names a fragment opens that fragment in the same container on
 * the back stack. Leaving a languages screen by back or by the toolbar up button first saves its
 * language list.
 */
package com.gardazo.fonts.settings

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.gardazo.fonts.R
import com.gardazo.fonts.settings.languages.LanguagesFragment

class SettingsActivity : AppCompatActivity(),
    PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    lateinit var toolbar: Toolbar
    private var showHomeAsUp: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // The up arrow is shown unless the starting intent passes false for this extra. The
            // stored flag also decides whether onOptionsItemSelected handles the home item.
            showHomeAsUp = intent.getBooleanExtra("show_home_as_up", true)
            setDisplayHomeAsUpEnabled(showHomeAsUp)
            setHomeButtonEnabled(showHomeAsUp)
        }
        // Skipped on recreation, because the fragment manager restores the fragment already in the
        // container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings_container, SettingsFragment())
                .commit()
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.settings_container) as? LanguagesFragment)?.apply {
            saveLanguages()
        }
        super.onBackPressed()
    }

    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        val args = pref.extras
        // Builds the fragment class named by the preference, passes the preference extras as its
        // arguments and sets the calling settings fragment as its target.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            pref.fragment
        )
        fragment.arguments = args
        fragment.setTargetFragment(caller, 0)
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, fragment)
            .addToBackStack(null)
            .commit()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (showHomeAsUp && item.itemId == android.R.id.home) {
            supportFragmentManager.apply {
                // With entries on the back stack, up returns to the previous screen. On the root
                // screen it closes the activity.
                if (backStackEntryCount != 0) {
                    (supportFragmentManager.findFragmentById(R.id.settings_container) as? LanguagesFragment)?.apply {
                        saveLanguages()
                    }
                    popBackStack()
                } else {
                    finish()
                }
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }
}
