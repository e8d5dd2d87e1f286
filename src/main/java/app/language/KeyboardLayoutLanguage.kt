package app.language

import codes.Language
import layout.KeyboardLayout

/**
 * The [Language] with the language code of this layout's id ("ru_RU" gives RUSSIAN), or
 * [Language.ENGLISH_UK] when none has it.
 */
fun KeyboardLayout.toLanguage(): Language {
    val languageCode = id.substringBefore('_')
    return Language.values().firstOrNull { it.code.languageCode == languageCode } ?: Language.ENGLISH_UK
}
