/*
 * Supplies Cyrillic letters, each followed by the combining marks U+0361 and U+035C, in
 * index-aligned lowercase and uppercase tables of 31 entries. Layout selection is the one place it
 * departs from the Font defaults. It returns the subtype's own layout resource only for the
 * Russian QWERTY subtype and 0 for every other subtype, while character lookup is delegated
 * unchanged.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class CloudsRussian : Font {

    private val symbols = arrayOf<CharSequence>("\u0430\u0361\u035C", "\u0431\u0361\u035C", "\u0432\u0361\u035C", "\u0433\u0361\u035C", "\u0434\u0361\u035C", "\u0435\u0361\u035C", "\u0436\u0361\u035C", "\u0437\u0361\u035C", "\u0438\u0361\u035C", "\u0439\u0361\u035C", "\u043A\u0361\u035C", "\u043B\u0361\u035C", "\u043C\u0361\u035C", "\u043D\u0361\u035C", "\u043E\u0361\u035C", "\u043F\u0361\u035C", "\u0440\u0361\u035C", "\u0441\u0361\u035C", "\u0442\u0361\u035C", "\u0443\u0361\u035C", "\u0444\u0361\u035C", "\u0445\u0361\u035C", "\u0446\u0361\u035C", "\u0447\u0361\u035C", "\u0448\u0361\u035C", "\u0449\u0361\u035C", "\u044B\u0361\u035C", "\u044C\u0361\u035C", "\u044D\u0361\u035C", "\u044E\u0361\u035C", "\u044F\u0361\u035C")

    /**
     * Each base letter sits 0x20 below its lowercase partner at the same index, for example U+0410
     * against U+0430 at index 0, so reordering one table without the other breaks the pairing.
     */
    private val uppercaseSymbols = arrayOf<CharSequence>("\u0410\u0361\u035C", "\u0411\u0361\u035C", "\u0412\u0361\u035C", "\u0413\u0361\u035C", "\u0414\u0361\u035C", "\u0415\u0361\u035C", "\u0416\u0361\u035C", "\u0417\u0361\u035C", "\u0418\u0361\u035C", "\u0419\u0361\u035C", "\u041A\u0361\u035C", "\u041B\u0361\u035C", "\u041C\u0361\u035C", "\u041D\u0361\u035C", "\u041E\u0361\u035C", "\u041F\u0361\u035C", "\u0420\u0361\u035C", "\u0421\u0361\u035C", "\u0422\u0361\u035C", "\u0423\u0361\u035C", "\u0424\u0361\u035C", "\u0425\u0361\u035C", "\u0426\u0361\u035C", "\u0427\u0361\u035C", "\u0428\u0361\u035C", "\u0429\u0361\u035C", "\u042B\u0361\u035C", "\u042C\u0361\u035C", "\u042D\u0361\u035C", "\u042E\u0361\u035C", "\u042F\u0361\u035C")

    /**
     * The test is equality against one enum constant, so any other subtype, Russian or not, gets 0
     * until it is added here.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        // Only the Russian QWERTY subtype has a layout for this font.
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layoutResId else 0
    }

    override val lowerCase: Array<CharSequence>
        get() = symbols

    override val spacing: Float
        get() = 0f

    override val isAlphabetic: Boolean
        get() = true

    override val isRightToLeft: Boolean
        get() = false

    override val widthScale: Float
        get() = 1f

    override val heightScale: Float
        get() = 1f

    override val upperCase: Array<CharSequence>
        get() = uppercaseSymbols

    /**
     * Starts with uppercase entry 14 and continues with lowercase entries; the final letter
     * carries no combining marks.
     */
    override val displayName: String
        get() = "\u041E\u0361\u035C\u0431\u0361\u035C\u043B\u0361\u035C\u0430\u0361\u035C\u043A\u0361\u035C\u0430"

    override val name: String
        get() = super.name

    override val id: String
        get() = "CloudsRussian"

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        return super.getCharacter(code, imeSubtype, isShifted)
    }
}
