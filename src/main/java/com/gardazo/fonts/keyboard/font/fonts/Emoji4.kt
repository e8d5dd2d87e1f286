package com.gardazo.fonts.keyboard.font.fonts

import com.gardazo.fonts.R
import ime.ImeSubtype

/**
 * Position in symbols is the output for key code 1001 onward: 29 entries answer codes 1001 to
 * 1029, so reordering changes every key.
 */
class Emoji4 : EmojiFont {
    // misc (1xxx)
    private val symbols: Array<CharSequence> = arrayOf(
        "\u262F\uFE0E", // Yin Yang
        "\u2672\uFE0E\uFE0E\uFE0E", // Recycle
        "\uD808\uDEB9\uFE0E\uFE0E\uFE0E", // Cuneiform sign
        "\u1D25\uFE0E\uFE0E\uFE0E", // Latin Letter Ain
        "\u266A", // Music Note
        "\u27AA", // Arrow
        "\u2328\uFE0E", // Keyboard
        "\u2667\uFE0E\uFE0E\uFE0E", // Club Suit
        "\u2618\uFE0E", // Plant
        "\u2601\uFE0E", // Cloud
        "\u270C\uFE0E", // Peace
        "\u261C\uFE0E\uFE0E\uFE0E", // Left Hand
        "\u261D\uFE0E", // Up Hand
        "\u261E\uFE0E\uFE0E\uFE0E", // Right Hand
        "\u261F\uFE0E\uFE0E\uFE0E", // Down Hand
        "\u270D\uFE0E", // Writing Hand
        "\u2615\uFE0E", // Hot Beverage
        "\uD80C\uDDFD", // Egyptian hieroglyph
        "\u2708\uFE0E", // Airplane
        "\u262E\uFE0E", // Peace Symbol
        "\u2603\uFE0E", // Snowman
        "\uA9C1", // Javanese left ornament
        "\uA9C2", // Javanese right ornament
        "\u2602\uFE0E", // Umbrella
        "\u2614\uFE0E", // Umbrella with Rain
        "\u26A0\uFE0E", // Warning
        "\uD81A\uDC0C", // Bamum sign
        "\uA565", // Vai syllable
        "\uD81A\uDE06" // Bamum sign
    )

    /**
     * Shift maps to the same array, so both states emit the same symbol.
     */
    private val symbolsAlias: Array<CharSequence> = symbols

    /**
     * One layout for every subtype.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = R.xml.emoij_keyboard_layout

    override val letters get() = symbols

    override val sizeScale get() = 1.0f

    override val letterSpacing get() = 0.00f

    override val isCaseSensitive = false

    override val isExperimental = false

    override val textScale get() = 0.95f

    override val shiftedLetters get() = symbolsAlias

    override val id = "Emoji4"

    override val displayName = "\u262F\uFE0E\u262E\uFE0E\uFE0E\u26A0\uFE0E\uFE0E\u2603\uFE0E\u270C\uFE0E"
}
