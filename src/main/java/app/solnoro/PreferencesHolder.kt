/*
 * Wraps KeyboardPreferences so they can be supplied as a PreferencesProvider.
 */
package app.solnoro

import app.settings2.KeyboardPreferences
import domain.keyboardsetup.PreferencesProvider

class PreferencesHolder(val appPreferences: KeyboardPreferences) : PreferencesProvider
