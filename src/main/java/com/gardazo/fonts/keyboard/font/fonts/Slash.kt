package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** S̸l̸a̸s̸h̸ */
class Slash : Font {
    override val id = "Slash"
    override val displayName = "S̸l̸a̸s̸h̸"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            // Dotted capital İ
            "İ\u0338"
        } else {
            sequence
        }
    }

    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        super.getLayoutResId(imeSubtype)

    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = true
    override val sizeScale = 1f
    override val textScale = 1f
    override val letterSpacing = 0f
    override val isExperimental = false

    /**
     * Entries 0–25 are a–z and 26–35 are the extra letters. upperCaseChars pairs with this array
     * index by index, so both keep 36 entries.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "a\u0338", // a̸
        "b\u0338", // b̸
        "c\u0338", // c̸
        "d\u0338", // d̸
        "e\u0338", // e̸
        "f\u0338", // f̸
        "g\u0338", // g̸
        "h\u0338", // h̸
        "i\u0338", // i̸
        "j\u0338", // j̸
        "k\u0338", // k̸
        "l\u0338", // l̸
        "m\u0338", // m̸
        "n\u0338", // n̸
        "o\u0338", // o̸
        "p\u0338", // p̸
        "q\u0338", // q̸
        "r\u0338", // r̸
        "s\u0338", // s̸
        "t\u0338", // t̸
        "u\u0338", // u̸
        "v\u0338", // v̸
        "w\u0338", // w̸
        "x\u0338", // x̸
        "y\u0338", // y̸
        "z\u0338", // z̸
        "ı\u0338", // ı̸
        "ğ\u0338", // ğ̸
        "ü\u0338", // ü̸
        "å\u0338", // å̸
        "ñ\u0338", // ñ̸
        "ç\u0338", // ç̸
        "ë\u0338", // ë̸
        "ş\u0338", // ş̸
        "ö\u0338", // ö̸
        "ä\u0338" // ä̸
    )

    /**
     * Ğ and Ş are built from G or S plus a combining breve or cedilla before the overlay; the
     * other accented capitals are precomposed. Entry 26 is plain I, since getCharacter supplies
     * the dotted form.
     */
    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "A\u0338", // A̸
        "B\u0338", // B̸
        "C\u0338", // C̸
        "D\u0338", // D̸
        "E\u0338", // E̸
        "F\u0338", // F̸
        "G\u0338", // G̸
        "H\u0338", // H̸
        "I\u0338", // I̸
        "J\u0338", // J̸
        "K\u0338", // K̸
        "L\u0338", // L̸
        "M\u0338", // M̸
        "N\u0338", // N̸
        "O\u0338", // O̸
        "P\u0338", // P̸
        "Q\u0338", // Q̸
        "R\u0338", // R̸
        "S\u0338", // S̸
        "T\u0338", // T̸
        "U\u0338", // U̸
        "V\u0338", // V̸
        "W\u0338", // W̸
        "X\u0338", // X̸
        "Y\u0338", // Y̸
        "Z\u0338", // Z̸
        "I\u0338", // I̸
        "G\u0306\u0338", // Ğ̸
        "Ü\u0338", // Ü̸
        "Å\u0338", // Å̸
        "Ñ\u0338", // Ñ̸
        "Ç\u0338", // Ç̸
        "Ë\u0338", // Ë̸
        "S\u0327\u0338", // Ş̸
        "Ö\u0338", // Ö̸
        "Ä\u0338" // Ä̸
    )

    override val name: String get() = super.name
}
