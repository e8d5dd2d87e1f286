/*
 * Provides the lighter italic sibling of SansBoldItalic. It has the same structure: two aligned
 * 36-entry tables of surrogate-pair glyphs, extra letters formed from a base plus a combining
 * mark, and a getCharacter that swaps in a constant when isTurkishDottedI holds. Only the code
 * ranges differ, so index positions mean the same thing in both fonts.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

/** SansItalic: 𝘚𝘢𝘯𝘴.  */
class SansItalic : Font {
  override val fontId: String
    get() = "SansItalic"

  override val name: String
    get() = super.name

  /**
   * Uppercase entry 18 followed by lowercase entries 0, 13 and 18, each one surrogate pair.
   */
  override val displayName: String
    get() = "\uD835\uDE1A\uD835\uDE22\uD835\uDE2F\uD835\uDE34"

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
   * Returns the inherited lookup's result unless isTurkishDottedI(index, imeSubtype, shifted)
   * holds. In that case it returns the constant, because uppercase entries 8 and 26 are the same
   * glyph.
   */
  override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
    val superCharacter = super.getCharacter(index, imeSubtype, shifted)
    return if (isTurkishDottedI(index, imeSubtype, shifted)) I_WITH_COMBINING_DOT else superCharacter
  }

  private val lowercase = arrayOf<CharSequence>(
      "\uD835\uDE22",
      "\uD835\uDE23",
      "\uD835\uDE24",
      "\uD835\uDE25",
      "\uD835\uDE26",
      "\uD835\uDE27",
      "\uD835\uDE28",
      "\uD835\uDE29",
      "\uD835\uDE2A",
      "\uD835\uDE2B",
      "\uD835\uDE2C",
      "\uD835\uDE2D",
      "\uD835\uDE2E",
      "\uD835\uDE2F",
      "\uD835\uDE30",
      "\uD835\uDE31",
      "\uD835\uDE32",
      "\uD835\uDE33",
      "\uD835\uDE34",
      "\uD835\uDE35",
      "\uD835\uDE36",
      "\uD835\uDE37",
      "\uD835\uDE38",
      "\uD835\uDE39",
      "\uD835\uDE3A",
      "\uD835\uDE3B",
      "\uD835\uDEA4",
      "\uD835\uDE28\u0306",
      "\uD835\uDE36\u0308",
      "\uD835\uDE22\u030A",
      "\uD835\uDE2F\u0303",
      "\uD835\uDE24\u0327",
      "\uD835\uDE26\u0308",
      "\uD835\uDE34\u0327",
      "\uD835\uDE30\u0308",
      "\uD835\uDE22\u0308")

  private val uppercase = arrayOf<CharSequence>(
      "\uD835\uDE08",
      "\uD835\uDE09",
      "\uD835\uDE0A",
      "\uD835\uDE0B",
      "\uD835\uDE0C",
      "\uD835\uDE0D",
      "\uD835\uDE0E",
      "\uD835\uDE0F",
      "\uD835\uDE10",
      "\uD835\uDE11",
      "\uD835\uDE12",
      "\uD835\uDE13",
      "\uD835\uDE14",
      "\uD835\uDE15",
      "\uD835\uDE16",
      "\uD835\uDE17",
      "\uD835\uDE18",
      "\uD835\uDE19",
      "\uD835\uDE1A",
      "\uD835\uDE1B",
      "\uD835\uDE1C",
      "\uD835\uDE1D",
      "\uD835\uDE1E",
      "\uD835\uDE1F",
      "\uD835\uDE20",
      "\uD835\uDE21",
      "\uD835\uDE10",
      "\uD835\uDE0E\u0306",
      "\uD835\uDE1C\u0308",
      "\uD835\uDE08\u030A",
      "\uD835\uDE15\u0303",
      "\uD835\uDE0A\u0327",
      "\uD835\uDE0C\u0308",
      "\uD835\uDE1A\u0327",
      "\uD835\uDE16\u0308",
      "\uD835\uDE08\u0308")

  companion object {
    private const val I_WITH_COMBINING_DOT = "\uD835\uDE10\u0307"
  }
}
