/*
 * Maps the 26 Latin letters to the regional indicator symbols A to Z. Each symbol is written as a
 * UTF-16 surrogate pair and followed by a hair space, U+200A. A single array serves both cases, so
 * lowercase and uppercase produce identical entries.
 */
package com.gardazo.fonts.legacy.font

class SquareDashed : Font {
    /**
     * The hair space keeps neighbouring symbols apart, because two regional indicators placed
     * directly together can render as a single flag.
     */
    override val lowerCaseGlyphs: Array<CharSequence> = arrayOf(
        "\uD83C\uDDE6\u200A",
        "\uD83C\uDDE7\u200A",
        "\uD83C\uDDE8\u200A",
        "\uD83C\uDDE9\u200A",
        "\uD83C\uDDEA\u200A",
        "\uD83C\uDDEB\u200A",
        "\uD83C\uDDEC\u200A",
        "\uD83C\uDDED\u200A",
        "\uD83C\uDDEE\u200A",
        "\uD83C\uDDEF\u200A",
        "\uD83C\uDDF0\u200A",
        "\uD83C\uDDF1\u200A",
        "\uD83C\uDDF2\u200A",
        "\uD83C\uDDF3\u200A",
        "\uD83C\uDDF4\u200A",
        "\uD83C\uDDF5\u200A",
        "\uD83C\uDDF6\u200A",
        "\uD83C\uDDF7\u200A",
        "\uD83C\uDDF8\u200A",
        "\uD83C\uDDF9\u200A",
        "\uD83C\uDDFA\u200A",
        "\uD83C\uDDFB\u200A",
        "\uD83C\uDDFC\u200A",
        "\uD83C\uDDFD\u200A",
        "\uD83C\uDDFE\u200A",
        "\uD83C\uDDFF\u200A"
    )

    /**
     * This is the same array object, not a copy, so any change to one table shows up in the other.
     */
    override val upperCaseGlyphs: Array<CharSequence> = lowerCaseGlyphs

    override val fontId: String = "SquareDashed"
    /**
     * Built from the same indicator symbols and hair spaces; the last symbol has no trailing hair
     * space.
     */
    override val displayName: String = "\uD83C\uDDF8\u200A\uD83C\uDDF5\u200A\uD83C\uDDEA\u200A\uD83C\uDDE8\u200A\uD83C\uDDEE\u200A\uD83C\uDDE6\u200A\uD83C\uDDF1"
    override val heightScale: Float = 1.0f
    override val widthScale: Float = 1.0f
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = false
    override val isRightToLeft: Boolean = false
}
