/*
 * Builds SettingsActivity against the backend rule's server and checks two preferences of its
 * SettingsFragment. The languages preference has a summary that lists the active languages, and
 * clicking it opens LanguageSelectionFragment. The vibration-strength slider must get its value
 * back from saved state.
 */
package com.gardazo.fonts.app.settings

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.gardazo.fonts.R
import com.gardazo.fonts.ReplacementBackend
import com.gardazo.fonts.app.languages.LanguageSelectionFragment
import com.gardazo.fonts.currentScreen
import com.gardazo.fonts.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The keyboard settings and their languages screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule
    val backend = ReplacementBackend()

    @Test
    fun languagesOkGoesBackToTheSettingsWithTheChoiceStored() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val settings = currentScreen(activity) as SettingsFragment
        val languages = settings.findPreference<Preference>("ime_languages")!!
        // The summary starts as English alone, so the added language can later be seen appended to
        // it.
        assertTrue(waitFor { languages.summary == "English" })
        languages.performClick()

        // The selection screen is ready once its OK button is enabled.
        assertTrue(waitFor { (currentScreen(activity) as? LanguageSelectionFragment)?.view?.findViewById<View>(R.id.okButton)?.isEnabled == true })
        val screen = currentScreen(activity)!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.languagesRecyclerView)
        // The first available language, below the active ones' header, row and the available ones' header.
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        val added = row.findViewById<TextView>(R.id.itemLanguageSelectionName).text.toString()
        row.performClick()
        screen.findViewById<View>(R.id.okButton).performClick()

        assertTrue(waitFor { currentScreen(activity) is SettingsFragment })
        // The summary drops any parenthesised part of the row's name, so a row named "Spanish
        // (Mexico)" would be expected as "English, Spanish".
        assertTrue(waitFor { languages.summary == "English, ${added.substringBefore(" (")}" })
    }

    @Test
    fun aStrengthThatIsNotStoredComesBackAfterTheProcessIsRestored() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val strength = (currentScreen(activity) as SettingsFragment).keypressVibrateStrengthPreference!!
        // Not persistent, so the value lives only in the saved state and not in the preference
        // store.
        strength.isPersistent = false
        strength.progress = 70
        val saved = Bundle().also { strength.saveHierarchyState(it) }
        // The saved state goes through a parcel, as when the process is killed.
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        // The class loader lets the preference's saved-state class be rebuilt from the parcel.
        val restored = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        // Changes the value, so only the restore can bring back 70.
        strength.progress = 10
        strength.restoreHierarchyState(restored)
        assertEquals(70, strength.progress)
    }
}
