/*
 * Provides a Font whose letters are single supplementary characters, each written as a two-unit
 * UTF-16 surrogate pair, in two aligned 36-entry tables. Extra letters are a base glyph plus a
 * combining mark. getCharacter normally returns the inherited lookup's result. When
 * isTurkishDottedI holds, it returns a dotted capital built from uppercase entry 8 instead.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

/** SansBoldItalic: 𝙎𝙖𝙣𝙨.  */
class SansBoldItalic : Font {
  override val fontId: String
    get() = "SansBoldItalic"

  override val name: String
    get() = super.name

  /**
   * Uppercase entry 18 followed by lowercase entries 0, 13 and 18. That is 8 UTF-16 units for 4
   * visible letters.
   */
  override val displayName: String
    get() = "\uD835\uDE4E\uD835\uDE56\uD835\uDE63\uD835\uDE68"

  override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
    return super.getLayoutResId(imeSubtype)
  }

  override val isRightToLeft: Boolean
    get() = false

  override val spacing: Float
    get() = 0f

  override val widthScale: Float
    get() = 1f

  override val heightScale: Float
    get() = 1f

  override val isAlphabetic: Boolean
    get() = true

  override val upperCase: Array<CharSequence>
    get() = uppercase

  override val lowerCase: Array<CharSequence>
    get() = lowercase

  /**
   * The inherited result is computed first and discarded when isTurkishDottedI(index, imeSubtype,
   * shifted) holds. Uppercase entries 8 and 26 are identical, so the alternative form has to come
   * from the companion constant.
   */
  override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
    val superCharacter = super.getCharacter(index, imeSubtype, shifted)
    return if (isTurkishDottedI(index, imeSubtype, shifted)) I_WITH_COMBINING_DOT else superCharacter
  }

  private val lowercase = arrayOf<CharSequence>(
      "\uD835\uDE56",
      "\uD835\uDE57",
      "\uD835\uDE58",
      "\uD835\uDE59",
      "\uD835\uDE5A",
      "\uD835\uDE5B",
      "\uD835\uDE5C",
      "\uD835\uDE5D",
      "\uD835\uDE5E",
      "\uD835\uDE5F",
      "\uD835\uDE60",
      "\uD835\uDE61",
      "\uD835\uDE62",
      "\uD835\uDE63",
      "\uD835\uDE64",
      "\uD835\uDE65",
      "\uD835\uDE66",
      "\uD835\uDE67",
      "\uD835\uDE68",
      "\uD835\uDE69",
      "\uD835\uDE6A",
      "\uD835\uDE6B",
      "\uD835\uDE6C",
      "\uD835\uDE6D",
      "\uD835\uDE6E",
      "\uD835\uDE6F",
      "\uD835\uDF3E",
      "\uD835\uDE5C\u0306",
      "\uD835\uDE6A\u0308",
      "\uD835\uDE56\u030A",
      "\uD835\uDE63\u0303",
      "\uD835\uDE58\u0327",
      "\uD835\uDE5A\u0308",
      "\uD835\uDE68\u0327",
      "\uD835\uDE64\u0308",
      "\uD835\uDE56\u0308")

  private val uppercase = arrayOf<CharSequence>(
      "\uD835\uDE3C",
      "\uD835\uDE3D",
      "\uD835\uDE3E",
      "\uD835\uDE3F",
      "\uD835\uDE40",
      "\uD835\uDE41",
      "\uD835\uDE42",
      "\uD835\uDE43",
      "\uD835\uDE44",
      "\uD835\uDE45",
      "\uD835\uDE46",
      "\uD835\uDE47",
      "\uD835\uDE48",
      "\uD835\uDE49",
      "\uD835\uDE4A",
      "\uD835\uDE4B",
      "\uD835\uDE4C",
      "\uD835\uDE4D",
      "\uD835\uDE4E",
      "\uD835\uDE4F",
      "\uD835\uDE50",
      "\uD835\uDE51",
      "\uD835\uDE52",
      "\uD835\uDE53",
      "\uD835\uDE54",
      "\uD835\uDE55",
      "\uD835\uDE44",
      "\uD835\uDE42\u0306",
      "\uD835\uDE50\u0308",
      "\uD835\uDE3C\u030A",
      "\uD835\uDE49\u0303",
      "\uD835\uDE3E\u0327",
      "\uD835\uDE40\u0308",
      "\uD835\uDE4E\u0327",
      "\uD835\uDE4A\u0308",
      "\uD835\uDE3C\u0308")

  companion object {
    private const val I_WITH_COMBINING_DOT = "\uD835\uDE44\u0307"
  }
}
