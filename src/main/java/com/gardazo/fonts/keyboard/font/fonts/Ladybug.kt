package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Ladybug : Font {

    /**
     * One table serves both shift states. Index 26 repeats index 8's glyph; later entries add a
     * combining mark to a base glyph.
     */
    private val lowercaseChars: Array<CharSequence> = arrayOf(
        "\uA34F", // ꍏ,
        "\uA303", // ꌃ,
        "\uA3F3", // ꏳ,
        "\uA037", // ꀷ,
        "\uA3C2", // ꏂ,
        "\uA387", // ꎇ,
        "\uA045", // ꁅ,
        "\uA00D", // ꀍ,
        "\uA024", // ꀤ,
        "\uA4BB", // ꒻,
        "\uA018", // ꀘ,
        "\uA492", // ꒒,
        "\uA3AD", // ꎭ,
        "\uA224", // ꈤ,
        "\uA0A6", // ꂦ,
        "\u1598", // ᖘ,
        "\uA1B0", // ꆰ,
        "\uA2EA", // ꋪ,
        "\uA31A", // ꌚ,
        "\uA4C4", // ꓄,
        "\uA00E", // ꀎ,
        "\uA4A6", // ꒦,
        "\uA150", // ꅐ,
        "\uA267", // ꉧ,
        "\uA329", // ꌩ,
        "\uA074", // ꁴ,
        "\uA024", // ꀤ,
        "\uA045\u0306", // ꁅ,
        "\uA00E\u0308", // ꀎ,
        "\uA34F\u030A", // ꍏ,
        "\uA224\u0303", // ꈤ,
        "\uA3F3\u0327", // ꏳ,
        "\uA3C2\u0308", // ꏂ,
        "\uA31A\u0327", // ꌚ,
        "\uA0A6\u0308", // ꂦ,
        "\uA34F\u0308" // ꍏ,
    )

    private val lowercaseAlias = lowercaseChars

    /**
     * Delegates, so a subtype with no layout falls back to English US QWERTY.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = super.getLayoutResId(imeSubtype)

    override val letters get() = lowercaseChars

    override val sizeScale: Float get() = 1.0f

    override val letterSpacing get() = 0.00f

    override val isCaseSensitive: Boolean get() = false

    override val isExperimental: Boolean get() = false

    override val textScale get() = 1.0f

    /**
     * Shift returns the same array, so capitals look like lowercase.
     */
    override val shiftedLetters get() = lowercaseAlias

    override val id: String get() = "Ladybug"

    override val displayName: String get() =
            "\uA492\uA34F\uA037\uA329\uA303\uA00E\uA045"

}
