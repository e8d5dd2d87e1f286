/*
 * Holds a keyboard Language with its displayed name and flag text.
 */
package ui

import codes.Language

data class KeyboardLanguageUiModel(
    val keyboardLanguage: Language,
    val displayName: String,
    val flag: String)
