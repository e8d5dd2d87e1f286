/*
 * Offers a fixed set of multi-character emoticons as one-press keys. As an EmojiFont it relies on
 * EmojiFont's getCharacter, which maps key code 1001 onward onto the emoticons array by position.
 * getLayoutResId pins a dedicated layout whatever the subtype. Shifted and unshifted lookups read
 * the same array, so shift never changes the output.
 */
package com.gardazo.fonts.keyboard.font.fonts

import com.gardazo.fonts.R
import ime.ImeSubtype

class Kaomoji : EmojiFont {
    /**
     * Order matters: position n answers key code 1001 + n, so with 23 entries codes 1001 to 1023
     * are valid and 1024 gives null. Inserting an entry moves every later emoticon to the next
     * code, so any key sending one of those codes would then get a different emoticon.
     */
    private val emoticons: Array<CharSequence> = arrayOf(
        "\u0295\u2022\u1D25\u2022\u0294", // bear
        "\u0E05^\u2022\uFECC\u2022^\u0E05", // cat
        "\u0295 \u2022\u0301\u0608\u2022\u0300 \u208E", // winnie
        "\u25BC\u30FB\u1D25\u30FB\u25BC", // triangleears
        "| (\u2022 \u25E1\u2022)|", // atimeman
        "(\u274D\u1D25\u274D\u028B)", // atimedog
        "(\u0E07'\u0300-'\u0301)\u0E07", // fight
        "\u00AF\\_(\u30C4)_/\u00AF", // shrug
        "(\u261E \u0361\u00B0 \u035C\u0296 \u0361\u00B0)\u261E", // pointing
        "(\u2022\u0300\u1D17\u2022\u0301)\u0648", // successkid
        "\u0669(\u25D5\u203F\u25D5\uFF61)\u06F6", // happy
        "\u1555( \u141B )\u1557", // happywalking
        "\u2661\u00B4\uFF65\u1D17\uFF65`\u2661", // heartears
        "( \u02D8 \u00B3\u02D8)\u2665\uFE0E", // kiss
        "\u0F3C \u3064 \u25D5\u25E1\u25D5 \u0F3D\u3064", // hughappy
        "(\u3064 .\u2022\u0301 _\u0296 \u2022\u0300.)\u3064", // hugsad
        "(\u2283\uFF61\u2022\u0301\u203F\u2022\u0300\uFF61)\u2283", // hugmedium
        "(\u25CF\u2019\u25E1\u2019\u25CF)\uFF89", // waving
        "( \u0361\u00B0 \u035C\u0296 \u0361\u00B0)", // lennynormal
        "( \u0360\u00B0 \u035F\u0296 \u0361\u00B0)", // lennyskecptical
        "(\u15D2\u15E3\u15D5)\u055E", // cryingloud
        "\u0CA0_\u0CA0", // dissapointed
        "(;\u00B4\u0F0E\u0EB6\u0679\u0F0E\u0EB6`)", // crying
    )

    /**
     * Same array instance, not a copy, so shiftedLetters yields identical emoticons and any change
     * to emoticons shows up here too.
     */
    private val emoticonsAlias: Array<CharSequence> = emoticons

    /**
     * Ignores the subtype, unlike Font's default, so every language gets the same kaomoji layout.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = R.xml.kaomoji_keyboard_layout

    override val letters get() = emoticons

    override val letterSpacing get() = 0.00f

    /**
     * False, in line with shiftedLetters being the same array as letters.
     */
    override val isCaseSensitive: Boolean get() = false

    override val isExperimental: Boolean get() = false

    override val textScale get() = 0.95f

    override val sizeScale get() = 1.0f;

    override val shiftedLetters: Array<CharSequence> get() = emoticonsAlias

    /**
     * Plain string id, unlike displayName, which is built from the first and seventh emoticons
     * joined by a space.
     */
    override val id = "Kaomoji"

    override val displayName = "\u0295\u2022\u1D25\u2022\u0294 (\u0E07'\u0300-'\u0301)\u0E07"

    private companion object {
        @Deprecated("nav by characters not words")
        private val emoticonNames: Map<CharSequence, String> = mapOf(
            "\u0295\u2022\u1D25\u2022\u0294" to "bear",
            "\u0E05^\u2022\uFECC\u2022^\u0E05" to "cat",
            "\u0295 \u2022\u0301\u0608\u2022\u0300 \u208E" to "winnie",
            "\u25BC\u30FB\u1D25\u30FB\u25BC" to "triangleears",
            "| (\u2022 \u25E1\u2022)|" to "atimeman",
            "(\u274D\u1D25\u274D\u028B)" to "atimedog",
            "(\u0E07'\u0300-'\u0301)\u0E07" to "boxer",
            "\u00AF\\_(\u30C4)_/\u00AF" to "shrug",
            "(\u261E \u0361\u00B0 \u035C\u0296 \u0361\u00B0)\u261E" to "pointing",
            "(\u2022\u0300\u1D17\u2022\u0301)\u0648" to "successkid",
            "\u0669(\u25D5\u203F\u25D5\uFF61)\u06F6" to "yey",
            "\u1555( \u141B )\u1557" to "happywalking",
            "\u2661\u00B4\uFF65\u1D17\uFF65`\u2661" to "heartears",
            "( \u02D8 \u00B3\u02D8)\u2665\uFE0E" to "kiss",
            "\u0F3C \u3064 \u25D5\u25E1\u25D5 \u0F3D\u3064" to "hughappy",
            "(\u3064 .\u2022\u0301 _\u0296 \u2022\u0300.)\u3064" to "hugsad",
            "(\u2283\uFF61\u2022\u0301\u203F\u2022\u0300\uFF61)\u2283" to "hugmedium",
            "(\u25CF\u2019\u25E1\u2019\u25CF)\uFF89" to "waving",
            "( \u0361\u00B0 \u035C\u0296 \u0361\u00B0)" to "lennynormal",
            "( \u0360\u00B0 \u035F\u0296 \u0361\u00B0)" to "lennyskecptical",
            "(\u15D2\u15E3\u15D5)\u055E" to "cryingloud",
            "\u0CA0_\u0CA0" to "dissapointed",
            "(;\u00B4\u0F0E\u0EB6\u0679\u0F0E\u0EB6`)" to "crying",
        )
    }
}
