/*
 * Hosts the legacy settings screen. It sets up a toolbar, places SettingsFragment in the settings
 * container on first creation, and swaps in any sub-screen a preference asks for. The up arrow is
 * shown unless the launching intent passes false for EXTRA_SHOW_HOME_AS_UP. Both up and back first
 * call dismissLanguagesFragment, which saves languages if a LanguagesFragment sits over the
 * content view, and only then pop or finish.
 */
package com.gardazo.fonts.legacy.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.gardazo.fonts.R
import com.gardazo.fonts.legacy.ui.settings.languages.LanguagesFragment

/**
 * The settings activity for the app. Containing [SettingsFragment].
 */
class SettingsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    /**
     * Stays false when there is no action bar, and then up clicks fall through to the default
     * handling.
     */
    private var showHomeAsUp = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_legacy)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            showHomeAsUp = intent.getBooleanExtra(EXTRA_SHOW_HOME_AS_UP, true)
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp)
            actionBar.setHomeButtonEnabled(showHomeAsUp)
        }
        // After recreation the fragment manager restores the existing fragment, so adding one here
        // again would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings_container, SettingsFragment()).commit()
        }
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // Instantiate the new Fragment
        val args = pref.extras
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            pref.fragment!!
        ).apply {
            arguments = args
            // Lets the new screen reach the preference screen that opened it.
            setTargetFragment(caller, 0)
        }
        // Replace the existing Fragment with the new Fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, fragment)
            .addToBackStack(null)
            .commit()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (showHomeAsUp) {
            val id = item.itemId
            if (id == android.R.id.home) {
                // Languages are saved before popping, while LanguagesFragment can still be found
                // over the content view, where SettingsFragment adds it.
                if (supportFragmentManager.backStackEntryCount != 0) {
                    // Saves before popping, because the pop would remove LanguagesFragment.
                    dismissLanguagesFragment()
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        dismissLanguagesFragment()
        return super.onBackPressed()
    }

    private fun dismissLanguagesFragment() {
        // LanguagesFragment is added to android.R.id.content, not to settings_container, so this
        // is the place to look.
        val currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (currentFragment is LanguagesFragment) {
            currentFragment.saveLanguages()
        }
    }

    companion object {
        const val EXTRA_SHOW_HOME_AS_UP: String = "show_home_as_up"
    }
}
