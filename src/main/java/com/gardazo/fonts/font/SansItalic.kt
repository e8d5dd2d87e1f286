/*
 * Supplies a text style whose letters are single code points above the 16-bit range, each written
 * as a surrogate pair. A plain entry therefore has String length 2, and one with a trailing code
 * point has length 3. The first 26 entries of each table are consecutive, and the last nine
 * combine one of them with one extra code point.
 */
package com.gardazo.fonts.font

class SansItalic : Font {
    /**
     * Spelled from the tables: 0xde1a is uppercase entry 18 (0xde08 + 18), and 0xde22, 0xde2f and
     * 0xde34 are lowercase entries 0, 13 and 18.
     */
    override val displayName get() = "\ud835\ude1a\ud835\ude22\ud835\ude2f\ud835\ude34"

    /**
     * Positions 0 to 25 run from 0xde22 to 0xde3b. Entry 26 (0xdea4) falls outside that run, and
     * entries 29 and 35 both build on entry 0.
     */
    override val lowercase: Array<CharSequence> get() = arrayOf(
        "\ud835\ude22",
        "\ud835\ude23",
        "\ud835\ude24",
        "\ud835\ude25",
        "\ud835\ude26",
        "\ud835\ude27",
        "\ud835\ude28",
        "\ud835\ude29",
        "\ud835\ude2a",
        "\ud835\ude2b",
        "\ud835\ude2c",
        "\ud835\ude2d",
        "\ud835\ude2e",
        "\ud835\ude2f",
        "\ud835\ude30",
        "\ud835\ude31",
        "\ud835\ude32",
        "\ud835\ude33",
        "\ud835\ude34",
        "\ud835\ude35",
        "\ud835\ude36",
        "\ud835\ude37",
        "\ud835\ude38",
        "\ud835\ude39",
        "\ud835\ude3a",
        "\ud835\ude3b",
        "\ud835\udea4",
        "\ud835\ude28\u0306",
        "\ud835\ude36\u0308",
        "\ud835\ude22\u030a",
        "\ud835\ude2f\u0303",
        "\ud835\ude24\u0327",
        "\ud835\ude26\u0308",
        "\ud835\ude34\u0327",
        "\ud835\ude30\u0308",
        "\ud835\ude22\u0308"
    )

    /**
     * Positions 0 to 25 run from 0xde08 to 0xde21. Entry 26 repeats entry 8 (0xde08 + 8), so those
     * two positions give the same output.
     */
    override val uppercase: Array<CharSequence> get() = arrayOf(
        "\ud835\ude08",
        "\ud835\ude09",
        "\ud835\ude0a",
        "\ud835\ude0b",
        "\ud835\ude0c",
        "\ud835\ude0d",
        "\ud835\ude0e",
        "\ud835\ude0f",
        "\ud835\ude10",
        "\ud835\ude11",
        "\ud835\ude12",
        "\ud835\ude13",
        "\ud835\ude14",
        "\ud835\ude15",
        "\ud835\ude16",
        "\ud835\ude17",
        "\ud835\ude18",
        "\ud835\ude19",
        "\ud835\ude1a",
        "\ud835\ude1b",
        "\ud835\ude1c",
        "\ud835\ude1d",
        "\ud835\ude1e",
        "\ud835\ude1f",
        "\ud835\ude20",
        "\ud835\ude21",
        "\ud835\ude10",
        "\ud835\ude0e\u0306",
        "\ud835\ude1c\u0308",
        "\ud835\ude08\u030a",
        "\ud835\ude15\u0303",
        "\ud835\ude0a\u0327",
        "\ud835\ude0c\u0308",
        "\ud835\ude1a\u0327",
        "\ud835\ude16\u0308",
        "\ud835\ude08\u0308"
    )
}
