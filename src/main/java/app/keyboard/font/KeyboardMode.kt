/*
 * Enumerates six keyboard modes, from normal typing through kaomoji, symbol and emoji input.
 */
package app.keyboard.font

enum class KeyboardMode {
  NORMAL,
  NUMBER_OR_STANDARD_SYMBOL,
  REGULAR,
  KAOMOJI,
  SYMBOL,
  EMOJI,
}
