/*
 * Shows the root preference screen. On each resume it sets the toolbar title and fills the
 * languages preference summary from the stored active languages.
 */
package com.gardazo.fonts.settings

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.gardazo.fonts.AppPreferences
import com.gardazo.fonts.FontsApp
import com.gardazo.fonts.R

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity)
            .supportActionBar
            ?.setTitle(R.string.ime_settings)

        val activeLanguages = preferenceScreen.findPreference<Preference>("ime_languages")!!
        // Each language code is looked up as a string resource named language_<code>, so code en
        // resolves language_en, and the names are joined with commas. A missing resource makes
        // getIdentifier return 0, which getString rejects with an exception.
        activeLanguages.summary = appPreferences
            .activeLanguages()
            .joinToString(", ") { language ->
                resources.getString(
                    resources.getIdentifier(
                        "language_${language.code}",
                        "string",
                        requireContext().packageName))
            }
    }

    private lateinit var appPreferences: AppPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appPreferences = FontsApp
            .from(context)
            .appPreferences()
    }
}
