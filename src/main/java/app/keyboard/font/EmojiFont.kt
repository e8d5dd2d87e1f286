package app.keyboard.font

/**
 * The emoji keyboard fonts; [emojiFontName] is the simple class name of the font class, e.g.
 * EMOJI_2 gives "Emoji2".
 */
enum class EmojiFont {
    EMOJI, EMOJI_2, EMOJI_3, EMOJI_4;

    val emojiFontName: String
        get() = fontClassName(name)
}
