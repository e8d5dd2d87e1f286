/*
 * Hosts the settings screens in one container: on first creation it shows SettingsFragment, and
 * each preference that names a fragment opens that fragment in the same container on the back
 * stack. The back key and the toolbar up arrow both return through that back stack. Before
 * leaving, either path asks a LanguagesFragment on top to save its languages. An intent extra sets
 * whether the up arrow is shown and handled.
 */
package com.gardazo.fonts.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.gardazo.fonts.R
import com.gardazo.fonts.ui.settings.languages.LanguagesFragment

class SettingsActivity :
    AppCompatActivity(),
    PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    private lateinit var toolbar: Toolbar
    /**
     * Set once in onCreate from the intent, then used by onOptionsItemSelected to decide whether
     * to handle the home item.
     */
    private var showHomeAsUp = false

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        val args = pref.extras
        // The fragment class comes from the preference's fragment name and gets the preference's
        // extras, with the calling screen as its target; adding to the back stack lets back or up
        // return to the caller.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            pref.fragment
        ).apply {
            arguments = args
            setTargetFragment(caller, 0)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, fragment)
            .addToBackStack(null)
            .commit()
        // Returning true tells the preference library the navigation was handled, so it does not
        // open the fragment itself.
        return true
    }

    override fun onBackPressed() {
        // if the current child fragment of the container is a LanguageFragment, we have to notify
        // it to call saveLanguages
        (supportFragmentManager.findFragmentById(R.id.settings_container) as? LanguagesFragment)?.saveLanguages()
        // Saving comes before super so the fragment is still attached when it saves.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            // set up up-navigation
            showHomeAsUp = intent.getBooleanExtra(EXTRA_SHOW_HOME_AS_UP, true)
            setDisplayHomeAsUpEnabled(showHomeAsUp)
            setDisplayShowHomeEnabled(showHomeAsUp)
        }

        // On recreation the fragment manager restores the shown fragment, so adding one here would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, SettingsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (showHomeAsUp) {
            if (item.itemId == android.R.id.home) {
                // A non-empty back stack means a sub-screen is showing, so up goes back one
                // screen; otherwise up closes the activity.
                if (supportFragmentManager.backStackEntryCount != 0) {
                    // if the current child fragment of the container is a LanguageFragment, we
                    // have to notify it to call saveLanguages
                    (supportFragmentManager.findFragmentById(R.id.settings_container) as? LanguagesFragment)?.saveLanguages()
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                return true
            }
        }
        // When the up arrow is off, home and all other items go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_SHOW_HOME_AS_UP = "show_home_as_up"
    }
}
