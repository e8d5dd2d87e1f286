/*
 * Acts as a function from an input-method subtype to its display name. It looks up a string
 * resource named after the subtype's language code.
 */
package com.gardazo.fonts.legacy.ui.settings

import ime.ImeSubtype

class LanguageNameFunction(private val fragment: SettingsFragment) : (ImeSubtype) -> String {
    override fun invoke(subtype: ImeSubtype): String {
        // For example, languageCode "en" looks up the string resource named language_en in the
        // app's own package.
        val internalName = "language_" + subtype.languageCode
        val res = fragment.resources.getIdentifier(
            internalName,
            "string",
            fragment.requireContext().packageName
        )

        // If no such resource exists, getIdentifier yields 0 and getString then throws
        // Resources.NotFoundException.
        return fragment.resources.getString(res)
    }
}
