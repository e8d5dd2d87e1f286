package app.markup

import app.keyboard.font.EmojiFont
import app.keyboard.font.Font
import app.keyboard.font.FontOption

/** Helpers for the keyboard's views and settings. */
object ViewUtils {
    /** The font option stored under [fontName] in the old preferences, or null for none. */
    @JvmStatic
    fun toFontOption(fontName: String?): FontOption? =
        Font.values().firstOrNull { it.regularFontName == fontName }?.let { FontOption.Regular(it) }
            ?: EmojiFont.values().firstOrNull { it.emojiFontName == fontName }?.let { FontOption.Emoji5(it) }
}
