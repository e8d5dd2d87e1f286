/*
 * Models the font choice as the default, an emoji font or a regular font.
 */
package app.keyboard.font

sealed class FontOption {
  object Default : FontOption()

  data class Emoji5(
    val emojiFont: EmojiFont,
  ) : FontOption()

  data class Regular(val font: Font) : FontOption()
}
