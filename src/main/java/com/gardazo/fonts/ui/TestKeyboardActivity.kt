/*
 * Hosts the keyboard test screen. It attaches BrimeDex to its lifecycle and sends the user to
 * MainActivity when the input method is not both enabled and selected. It then fills the fragment
 * container with either the onboarding LanguagesFragment or TestKeyboardFragment, depending on
 * whether language setup is done. When language setup reports done, it records that and swaps in
 * the test fragment. The toolbar serves as the action bar only while the languages screen is
 * shown.
 */
package com.gardazo.fonts.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.gardazo.fonts.FontsApp
import com.gardazo.fonts.R
import com.gardazo.fonts.tracking.overlay.BrimeDex
import com.gardazo.fonts.ui.settings.languages.LanguagesFragment
import app.fonts.common.keyboard.KeyboardStatus
import app.fonts.common.keyboard.setup.language.LanguageSetupListener
import org.koin.android.ext.android.inject
import timber.log.Timber

class TestKeyboardActivity : AppCompatActivity(), LanguageSetupListener {
    private val brimeDex: BrimeDex by inject()

    override fun onLanguageSetupDone() {
        // Stores is_language_setup_done as true before the fragment is replaced.
        FontsApp.get(this).component().preferences.edit {
            putBoolean("is_language_setup_done", true)
        }

        val toolbar = findViewById<View>(R.id.toolbar)
        toolbar.visibility = View.GONE
        setSupportActionBar(null)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, TestKeyboardFragment())
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_keyboard)

        // Starting MainActivity below does not finish this activity, so setup continues in both
        // cases.
        brimeDex.attach(this, lifecycle)

        if (!KeyboardStatus.isInputMethodEnabled(this) || !KeyboardStatus.isInputMethodSelected(this)) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Timber.d("starting main activity from test")
            startActivity(intent)
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // On a fresh start the fragment is chosen here. After recreation the fragment manager
        // brings the fragment back itself, so only the toolbar state is rebuilt from the fragment
        // found in the container.
        if (savedInstanceState == null) {
            val fragment : Fragment
            if (!FontsApp.get(this).component().isLanguageSetupDone()) {
                toolbar.visibility = View.VISIBLE
                setSupportActionBar(toolbar)
                fragment = LanguagesFragment().apply {
                    arguments = Bundle().apply {
                        // Marks the languages screen as part of onboarding.
                        putBoolean("is_onboarding", true)
                    }
                }
            } else {
                toolbar.visibility = View.GONE
                setSupportActionBar(null)
                fragment = TestKeyboardFragment()
            }

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        } else {
            if (supportFragmentManager.findFragmentById(R.id.fragment_container) is TestKeyboardFragment) {
                toolbar.visibility = View.GONE
                setSupportActionBar(null)
            } else {
                toolbar.visibility = View.VISIBLE
                setSupportActionBar(toolbar)
            }
        }
    }
}
