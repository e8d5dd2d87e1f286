/*
 * Supplies a glyph font with one 36-entry table shared by both shift states, looked up and laid
 * out entirely by the Font defaults. It is flagged alphabetic, unlike Ladybug, which is otherwise
 * set up the same way.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Manga : Font {

    /**
     * Indices 8 and 26 both hold "|", so codes 105 and 123 give the same string.
     */
    private val glyphs = arrayOf<CharSequence>(
        "\u5342", "\u4e43", "\u531a", "\u15ea", "\u4e47", "\u5343", "\u161c", "\u5344",
        "|", "\uff8c", "\u049c", "\u3125", "\u722a", "\u51e0", "\u3116", "\u5369", "\u04a8", "\u5c3a",
        "\u4e02", "\u3112", "\u3129", "\u142f", "\u5c71",
        "\u4e42", "\u311a", "\u4e59", "|", "\u161c\u0306", "\u3129\u0308", "\u5342\u030a",
        "\u51e0\u0303", "\u531a\u0327", "\u4e47\u0308", "\u4e02\u0327", "\u3116\u0308", "\u5342\u0308"
    )

    override val id = "Manga"

    override val displayName = "\u722a\u5342\u51e0\u161c\u5342"

    override val upperCase: Array<CharSequence> get() = glyphs

    override val lowerCase: Array<CharSequence> get() = glyphs

    override val spacing = 0.0f

    override val widthScale = 1.0f

    override val heightScale = 1.0f

    override val isRightToLeft = false

    override val isAlphabetic = true

    override fun getCharacter(code: Int, subtype: ImeSubtype, isUpper: Boolean): CharSequence? =
        super.getCharacter(code, subtype, isUpper)

    /**
     * Inherits the default, so RUSSIAN_RU_QWERTY gets the ENGLISH_US_QWERTY layout.
     */
    override fun getLayoutResId(subtype: ImeSubtype): Int = super.getLayoutResId(subtype)

}
