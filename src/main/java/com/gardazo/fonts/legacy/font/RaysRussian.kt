package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class RaysRussian : Font {
  override val fontId: String
    get() = "RaysRussian"

  override val name: String
    get() = super.name

  /**
   * Built from table entries: uppercase 11 followed by lowercase 19, 23 and 8, each already
   * carrying the mark.
   */
  override val displayName: String
    get() = "\u041b\u0489\u0443\u0489\u0447\u0489\u0438\u0489"

  /**
   * Only RUSSIAN_RU_QWERTY gets a layout id, and that id is taken from the subtype itself. Every
   * other subtype gets 0, whereas the Latin fonts here defer to the inherited getLayoutResId.
   */
  override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
    return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) {
      imeSubtype.layoutResId
    } else 0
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
   * Pure delegation to the inherited lookup. No isTurkishDottedI check is made here, unlike the
   * Latin fonts in this package.
   */
  override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
    return super.getCharacter(index, imeSubtype, shifted)
  }

  private val lowercase = arrayOf<CharSequence>(
    "\u0430\u0489",
    "\u0431\u0489",
    "\u0432\u0489",
    "\u0433\u0489",
    "\u0434\u0489",
    "\u0435\u0489",
    "\u0436\u0489",
    "\u0437\u0489",
    "\u0438\u0489",
    "\u0439\u0489",
    "\u043a\u0489",
    "\u043b\u0489",
    "\u043c\u0489",
    "\u043d\u0489",
    "\u043e\u0489",
    "\u043f\u0489",
    "\u0440\u0489",
    "\u0441\u0489",
    "\u0442\u0489",
    "\u0443\u0489",
    "\u0444\u0489",
    "\u0445\u0489",
    "\u0446\u0489",
    "\u0447\u0489",
    "\u0448\u0489",
    "\u0449\u0489",
    "\u044b\u0489",
    "\u044c\u0489",
    "\u044d\u0489",
    "\u044e\u0489",
    "\u044f\u0489"
  )

  private val uppercase = arrayOf<CharSequence>(
    "\u0410\u0489",
    "\u0411\u0489",
    "\u0412\u0489",
    "\u0413\u0489",
    "\u0414\u0489",
    "\u0415\u0489",
    "\u0416\u0489",
    "\u0417\u0489",
    "\u0418\u0489",
    "\u0419\u0489",
    "\u041a\u0489",
    "\u041b\u0489",
    "\u041c\u0489",
    "\u041d\u0489",
    "\u041e\u0489",
    "\u041f\u0489",
    "\u0420\u0489",
    "\u0421\u0489",
    "\u0422\u0489",
    "\u0423\u0489",
    "\u0424\u0489",
    "\u0425\u0489",
    "\u0426\u0489",
    "\u0427\u0489",
    "\u0428\u0489",
    "\u0429\u0489",
    "\u042b\u0489",
    "\u042c\u0489",
    "\u042d\u0489",
    "\u042e\u0489",
    "\u042f\u0489"
  )
}
