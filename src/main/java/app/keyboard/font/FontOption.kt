package app.keyboard.font

import app.fonts.Font

/**
 * Default carries no font; Emoji and Regular each wrap one.
 */
sealed class FontOption {
  object Default : FontOption()

  data class Emoji(
    val emojiFont: EmojiFont,
  ) : FontOption()

  data class Regular(val font: Font) : FontOption()
}
