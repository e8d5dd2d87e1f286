/*
 * Supplies a symbol font of 23 kaomoji strings. Character lookup is handed entirely to
 * getSymbolByCode instead of Font's table indexing. The same array serves as both upperCase and
 * lowerCase, and every subtype gets the one kaomoji keyboard layout resource. A private companion
 * map pairs each kaomoji with a short text label.
 */
package com.gardazo.fonts.legacy.font

import com.gardazo.fonts.R
import ime.ImeSubtype

class Kaomoji : EmojiFont {

    /**
     * All 23 entries back both case properties, so the shift state cannot select different strings
     * through them.
     */
    private val kaomojis = arrayOf<CharSequence>(
        "\u0295\u2022\u1d25\u2022\u0294", "\u0e05^\u2022\ufecc\u2022^\u0e05",
        "\u0295 \u2022\u0301\u0608\u2022\u0300 \u208e", "\u25bc\u30fb\u1d25\u30fb\u25bc",
        "| (\u2022 \u25e1\u2022)|", "(\u274d\u1d25\u274d\u028b)", "(\u0e07'\u0300-'\u0301)\u0e07",
        "\u00af\\_(\u30c4)_/\u00af", "(\u261e \u0361\u00b0 \u035c\u0296 \u0361\u00b0)\u261e",
        "(\u2022\u0300\u1d17\u2022\u0301)\u0648", "\u256d\u2229\u256e(\u0ca0_\u0ca0)\u256d\u2229\u256e",
        "\u1555( \u141b )\u1557", "\u2661\u00b4\uff65\u1d17\uff65`\u2661", "( \u02d8 \u00b3\u02d8)\u2665\ufe0e",
        "\u0f3c \u3064 \u25d5\u25e1\u25d5 \u0f3d\u3064", "(\u3064 .\u2022\u0301 _\u0296 \u2022\u0300.)\u3064",
        "(\u2283\uff61\u2022\u0301\u203f\u2022\u0300\uff61)\u2283", "(\u25cf\u2019\u25e1\u2019\u25cf)\uff89",
        "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)", "( \u0360\u00b0 \u035f\u0296 \u0361\u00b0)",
        "(\u15d2\u15e3\u15d5)\u055e", "\u0ca0_\u0ca0", "(;\u00b4\u0f0e\u0eb6\u0679\u0f0e\u0eb6`)"
    )

    override val id = "Kaomoji"

    override val isAlphabetic = false

    /**
     * Joins kaomojis entries 0 and 6 with a single space between them.
     */
    override val displayName = "\u0295\u2022\u1d25\u2022\u0294 (\u0e07'\u0300-'\u0301)\u0e07"

    override val upperCase: Array<CharSequence> get() = kaomojis

    override val lowerCase: Array<CharSequence> get() = kaomojis

    override val spacing = 0.0f

    override val widthScale = 0.95f

    override val heightScale = 1.0f

    override val isRightToLeft = false

    /**
     * Ignores isUpper; the result depends only on code and subtype as passed to getSymbolByCode,
     * so Font's code - 97 table lookup is never used for this font.
     */
    override fun getCharacter(
        code: Int,
        subtype: ImeSubtype,
        isUpper: Boolean
    ): CharSequence? = getSymbolByCode(code, subtype)

    /**
     * Ignores the subtype entirely, so Font's Russian-to-English fallback does not apply here.
     */
    override fun getLayoutResId(subtype: ImeSubtype): Int = R.xml.kaomoji_keyboard_layout

    /**
     * Because the companion is private, its members can be used only within Kaomoji, even with the
     * internal modifier.
     */
    private companion object {
        /**
         * Keys repeat the kaomojis entries in the same order, each mapped to a lowercase label.
         * Marked with Java's Deprecated annotation rather than Kotlin's. As a Map, a repeated key
         * would keep only its last label.
         */
        @java.lang.Deprecated
        internal val kaomojiNames: Map<CharSequence, String> = mapOf(
            "\u0295\u2022\u1d25\u2022\u0294" to "bear",
            "\u0e05^\u2022\ufecc\u2022^\u0e05" to "cat",
            "\u0295 \u2022\u0301\u0608\u2022\u0300 \u208e" to "winnie",
            "\u25bc\u30fb\u1d25\u30fb\u25bc" to "triangleears",
            "| (\u2022 \u25e1\u2022)|" to "atimeman",
            "(\u274d\u1d25\u274d\u028b)" to "atimedog",
            "(\u0e07'\u0300-'\u0301)\u0e07" to "boxer",
            "\u00af\\_(\u30c4)_/\u00af" to "shrug",
            "(\u261e \u0361\u00b0 \u035c\u0296 \u0361\u00b0)\u261e" to "pointing",
            "(\u2022\u0300\u1d17\u2022\u0301)\u0648" to "successkid",
            "\u256d\u2229\u256e(\u0ca0_\u0ca0)\u256d\u2229\u256e" to "flipoff",
            "\u1555( \u141b )\u1557" to "happywalking",
            "\u2661\u00b4\uff65\u1d17\uff65`\u2661" to "heartears",
            "( \u02d8 \u00b3\u02d8)\u2665\ufe0e" to "kiss",
            "\u0f3c \u3064 \u25d5\u25e1\u25d5 \u0f3d\u3064" to "hughappy",
            "(\u3064 .\u2022\u0301 _\u0296 \u2022\u0300.)\u3064" to "hugsad",
            "(\u2283\uff61\u2022\u0301\u203f\u2022\u0300\uff61)\u2283" to "hugmedium",
            "(\u25cf\u2019\u25e1\u2019\u25cf)\uff89" to "waving",
            "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)" to "lennynormal",
            "( \u0360\u00b0 \u035f\u0296 \u0361\u00b0)" to "lennyskecptical",
            "(\u15d2\u15e3\u15d5)\u055e" to "cryingloud",
            "\u0ca0_\u0ca0" to "dissapointed",
            "(;\u00b4\u0f0e\u0eb6\u0679\u0f0e\u0eb6`)" to "crying"
        )
    }
}
