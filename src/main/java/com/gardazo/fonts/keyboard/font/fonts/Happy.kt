package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Happy : Font {

    /**
     * Each letter is followed by a combining breve then a diaeresis, so 'A' prints as A plus two
     * marks. Order and length (36) must match lowercaseChars, index 26 being the plain I.
     */
    private val uppercaseChars: Array<CharSequence> = arrayOf(
            "A\u0306\u0308", // Ä,
            "B\u0306\u0308", // B̈,
            "C\u0306\u0308", // C̈,
            "D\u0306\u0308", // D̈,
            "E\u0306\u0308", // Ë,
            "F\u0306\u0308", // F̈,
            "G\u0306\u0308", // G̈,
            "H\u0306\u0308", // Ḧ,
            "I\u0306\u0308", // Ï,
            "J\u0306\u0308", // J̈,
            "K\u0306\u0308", // K̈,
            "L\u0306\u0308", // L̈,
            "M\u0306\u0308", // M̈,
            "N\u0306\u0308", // N̈,
            "O\u0306\u0308", // Ö,
            "P\u0306\u0308", // P̈,
            "Q\u0306\u0308", // Q̈,
            "R\u0306\u0308", // R̈,
            "S\u0306\u0308", // S̈,
            "T\u0306\u0308", // T̈,
            "U\u0306\u0308", // Ü,
            "V\u0306\u0308", // V̈,
            "W\u0306\u0308", // Ẅ,
            "X\u0306\u0308", // Ẍ,
            "Y\u0306\u0308", // Ÿ,
            "Z\u0306\u0308", // Z̈,
            "I\u0306\u0308", // I
            "G\u0306\u0306\u0308", // Ğ,
            "\u00DC\u0306\u0308", // Ü,
            "\u00C5\u0306\u0308", // Å,
            "\u00D1\u0306\u0308", // Ñ,
            "\u00C7\u0306\u0308", // Ç,
            "\u00CB\u0306\u0308", // Ë,
            "S\u0327\u0306\u0308", // Ş,
            "\u00D6\u0306\u0308", // Ö,
            "\u00C4\u0306\u0308" // Ä
    )

    /**
     * Index 26 is dotless ı, paired with uppercase plain I; precomposed letters such as ğ keep
     * their own mark before the two added ones.
     */
    private val lowercaseChars: Array<CharSequence> = arrayOf(
            "a\u0306\u0308", // ä,
            "b\u0306\u0308", // b̈,
            "c\u0306\u0308", // c̈,
            "d\u0306\u0308", // d̈,
            "e\u0306\u0308", // ë,
            "f\u0306\u0308", // f̈,
            "g\u0306\u0308", // g̈,
            "h\u0306\u0308", // ḧ,
            "i\u0306\u0308", // ï,
            "j\u0306\u0308", // j̈,
            "k\u0306\u0308", // k̈,
            "l\u0306\u0308", // l̈,
            "m\u0306\u0308", // m̈,
            "n\u0306\u0308", // n̈,
            "o\u0306\u0308", // ö,
            "p\u0306\u0308", // p̈,
            "q\u0306\u0308", // q̈,
            "r\u0306\u0308", // r̈,
            "s\u0306\u0308", // s̈,
            "t\u0306\u0308", // ẗ,
            "u\u0306\u0308", // ü,
            "v\u0306\u0308", // v̈,
            "w\u0306\u0308", // ẅ,
            "x\u0306\u0308", // ẍ,
            "y\u0306\u0308", // ÿ,
            "z\u0306\u0308", // z̈,
            "\u0131\u0306\u0308", // ı
            "\u011F\u0306\u0308", // ğ,
            "\u00FC\u0306\u0308", // ü,
            "\u00E5\u0306\u0308", // å,
            "\u00F1\u0306\u0308", // ñ,
            "\u00E7\u0306\u0308", // ç,
            "\u00EB\u0306\u0308", // ë,
            "\u015F\u0306\u0308", // ş,
            "\u00F6\u0306\u0308", // ö,
            "\u00E4\u0306\u0308", // ä,
    )

    /**
     * Shifted Turkish 'i' becomes dotted capital İ with the same two marks, rather than index 8's
     * I.
     */
    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence? {
        val input = super.getCharacter(code, imeSubtype, shifted)
        return if (isTurkishDottedI(code, imeSubtype, shifted)) "İ\u0306\u0308" else input
    }

    /**
     * Delegates to the default, which falls back to English US QWERTY.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = super.getLayoutResId(imeSubtype)

    override val letters get() = lowercaseChars

    override val sizeScale get() = 1.0f

    override val letterSpacing get() = 0.00f

    override val isCaseSensitive = true

    override val isExperimental = false

    override val textScale get() = 1.0f

    override val shiftedLetters get() = uppercaseChars

    override val id: String get() = "Happy"

    /**
     * Display name uses the same two marks as the tables.
     */
    override val displayName: String get() = "H\u0306\u0308a\u0306\u0308p\u0306\u0308p\u0306\u0308y\u0306\u0308"
}
