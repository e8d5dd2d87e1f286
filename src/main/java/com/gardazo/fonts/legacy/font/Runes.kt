/*
 * Defines a Font that maps each key index to one glyph from a single 36-entry table. The same
 * array serves as both upper and lower case, so shifting yields the same text. Layout and
 * character lookups both use the inherited defaults, with no dotted-I substitution, and
 * isAlphabetic reports false.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Runes : Font {
  override val fontId: String
    get() = "Runes"

  override val name: String
    get() = super.name

  /**
   * Assembled from table entries 17, 21, 13, 4 and 18, in that order.
   */
  override val displayName: String
    get() = "\u12ea\u1200\u12ad\u127f\u1290"

  override val isRightToLeft: Boolean
    get() = false

  override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
    return super.getLayoutResId(imeSubtype)
  }

  override val spacing: Float
    get() = 0f

  override val widthScale: Float
    get() = 1f

  override val heightScale: Float
    get() = 1f

  /**
   * Reports false, while every other font in this package returns true; this table has no case
   * distinction.
   */
  override val isAlphabetic: Boolean
    get() = false

  override val upperCase: Array<CharSequence>
    get() = uppercase

  override val lowerCase: Array<CharSequence>
    get() = lowercase

  override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
    return super.getCharacter(index, imeSubtype, shifted)
  }

  private val lowercase = arrayOf<CharSequence>(
      "\u120d",
      "\u130c",
      "\u122d",
      "\u12d5",
      "\u127f",
      "\u127b",
      "\u1297",
      "\u12d8",
      "\u130e",
      "\u130b",
      "\u1315",
      "\u1228",
      "\u1320",
      "\u12ad",
      "\u12d0",
      "\u12e8",
      "\u12d2",
      "\u12ea",
      "\u1290",
      "\u1355",
      "\u1201",
      "\u1200",
      "\u1220",
      "\u1238",
      "\u1203",
      "\u130a",
      "\u130e",
      "\u1297\u0306",
      "\u1201\u0308",
      "\u120d\u030a",
      "\u12ad\u0303",
      "\u122d\u0327",
      "\u127f\u0308",
      "\u1290\u0327",
      "\u12d0\u0308",
      "\u120d\u0308")

  // This font has no separate capitals.
  private val uppercase = lowercase
}
