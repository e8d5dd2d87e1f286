/*
 * Supplies a text style from single code points of one non-Latin block, some followed by one extra
 * code point, with uppercase reusing the lowercase table.
 */
package com.gardazo.fonts.font

class Runes : Font {
    override val displayName: String get() = "\u12ea\u1200\u12ad\u127f\u1290"
    override val supportPopup get() = false

    /**
     * Entries 8 and 26 are the same string, and entries 29 and 35 both extend entry 0. Because
     * arrayOf runs on each read, uppercase, which calls this getter, also gets its own new array.
     */
    override val lowercase: Array<CharSequence> get() = arrayOf(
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
        "\u120d\u0308"
    )

    // Same letters as lowercase.
    override val uppercase get() = lowercase
}
