/*
 * Provides a serif bold-italic Font laid out like the sans variants: two aligned 36-entry tables
 * of surrogate-pair glyphs, with extra letters formed as a base plus a combining mark.
 * getCharacter returns the inherited lookup unless isTurkishDottedI holds, in which case it
 * returns a dotted capital built from uppercase entry 8. Layout choice stays with the inherited
 * default.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

/** SerifBoldItalic: 𝑺𝒆𝒓𝒊𝒇.  */
class SerifBoldItalic : Font {
  override val fontId: String
    get() = "SerifBoldItalic"

  override val name: String
    get() = super.name

  /**
   * Uppercase entry 18 followed by lowercase entries 4, 17, 8 and 5. That is five glyphs, or 10
   * UTF-16 units.
   */
  override val displayName: String
    get() = "\uD835\uDC7A\uD835\uDC86\uD835\uDC93\uD835\uDC8A\uD835\uDC87"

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
   * The inherited result is always computed first. The constant replaces it only when
   * isTurkishDottedI(index, imeSubtype, shifted) is true, since uppercase entries 8 and 26 cannot
   * tell the two capitals apart.
   */
  override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
    val superCharacter = super.getCharacter(index, imeSubtype, shifted)
    return if (isTurkishDottedI(index, imeSubtype, shifted)) I_WITH_COMBINING_DOT else superCharacter
  }

  private val lowercase = arrayOf<CharSequence>(
      "\uD835\uDC82",
      "\uD835\uDC83",
      "\uD835\uDC84",
      "\uD835\uDC85",
      "\uD835\uDC86",
      "\uD835\uDC87",
      "\uD835\uDC88",
      "\uD835\uDC89",
      "\uD835\uDC8A",
      "\uD835\uDC8B",
      "\uD835\uDC8C",
      "\uD835\uDC8D",
      "\uD835\uDC8E",
      "\uD835\uDC8F",
      "\uD835\uDC90",
      "\uD835\uDC91",
      "\uD835\uDC92",
      "\uD835\uDC93",
      "\uD835\uDC94",
      "\uD835\uDC95",
      "\uD835\uDC96",
      "\uD835\uDC97",
      "\uD835\uDC98",
      "\uD835\uDC99",
      "\uD835\uDC9A",
      "\uD835\uDC9B",
      "\uD835\uDF3E",
      "\uD835\uDC88\u0306",
      "\uD835\uDC96\u0308",
      "\uD835\uDC82\u030A",
      "\uD835\uDC8F\u0303",
      "\uD835\uDC84\u0327",
      "\uD835\uDC86\u0308",
      "\uD835\uDC94\u0327",
      "\uD835\uDC90\u0308",
      "\uD835\uDC82\u0308")

  private val uppercase = arrayOf<CharSequence>(
      "\uD835\uDC68",
      "\uD835\uDC69",
      "\uD835\uDC6A",
      "\uD835\uDC6B",
      "\uD835\uDC6C",
      "\uD835\uDC6D",
      "\uD835\uDC6E",
      "\uD835\uDC6F",
      "\uD835\uDC70",
      "\uD835\uDC71",
      "\uD835\uDC72",
      "\uD835\uDC73",
      "\uD835\uDC74",
      "\uD835\uDC75",
      "\uD835\uDC76",
      "\uD835\uDC77",
      "\uD835\uDC78",
      "\uD835\uDC79",
      "\uD835\uDC7A",
      "\uD835\uDC7B",
      "\uD835\uDC7C",
      "\uD835\uDC7D",
      "\uD835\uDC7E",
      "\uD835\uDC7F",
      "\uD835\uDC80",
      "\uD835\uDC81",
      "\uD835\uDC70",
      "\uD835\uDC6E\u0306",
      "\uD835\uDC7C\u0308",
      "\uD835\uDC68\u030A",
      "\uD835\uDC75\u0303",
      "\uD835\uDC6A\u0327",
      "\uD835\uDC6C\u0308",
      "\uD835\uDC7A\u0327",
      "\uD835\uDC76\u0308",
      "\uD835\uDC68\u0308")

  companion object {
    private const val I_WITH_COMBINING_DOT = "\uD835\uDC70\u0307"
  }
}
