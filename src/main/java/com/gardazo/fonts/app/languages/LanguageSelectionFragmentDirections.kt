/*
 * Declares a class with no members that cannot be instantiated from outside.
 */
package com.gardazo.fonts.app.languages

class LanguageSelectionFragmentDirections private constructor() {
    /**
     * Empty, so the class offers nothing to call.
     */
    companion object {
    }
}
