/*
 * Supplies one letter table for a text style, with one string per Latin letter from a to z, in
 * order. Both arrays hold 26 identical entries, so case is not preserved. The display name is
 * spelled with the same strings, and the popup flag is switched off for this style.
 */
package com.gardazo.fonts.font

class SquaresOutline : Font {
    /**
     * Each entry is one surrogate pair: a single code point stored as two UTF-16 chars. Callers
     * must not assume one char per letter. The low half rises by one from each letter to the next.
     */
    override val lowercase: Array<CharSequence> = arrayOf(
        "\ud83c\udd30",
        "\ud83c\udd31",
        "\ud83c\udd32",
        "\ud83c\udd33",
        "\ud83c\udd34",
        "\ud83c\udd35",
        "\ud83c\udd36",
        "\ud83c\udd37",
        "\ud83c\udd38",
        "\ud83c\udd39",
        "\ud83c\udd3a",
        "\ud83c\udd3b",
        "\ud83c\udd3c",
        "\ud83c\udd3d",
        "\ud83c\udd3e",
        "\ud83c\udd3f",
        "\ud83c\udd40",
        "\ud83c\udd41",
        "\ud83c\udd42",
        "\ud83c\udd43",
        "\ud83c\udd44",
        "\ud83c\udd45",
        "\ud83c\udd46",
        "\ud83c\udd47",
        "\ud83c\udd48",
        "\ud83c\udd49"
    )
    override val uppercase: Array<CharSequence> = arrayOf(
        "\ud83c\udd30",
        "\ud83c\udd31",
        "\ud83c\udd32",
        "\ud83c\udd33",
        "\ud83c\udd34",
        "\ud83c\udd35",
        "\ud83c\udd36",
        "\ud83c\udd37",
        "\ud83c\udd38",
        "\ud83c\udd39",
        "\ud83c\udd3a",
        "\ud83c\udd3b",
        "\ud83c\udd3c",
        "\ud83c\udd3d",
        "\ud83c\udd3e",
        "\ud83c\udd3f",
        "\ud83c\udd40",
        "\ud83c\udd41",
        "\ud83c\udd42",
        "\ud83c\udd43",
        "\ud83c\udd44",
        "\ud83c\udd45",
        "\ud83c\udd46",
        "\ud83c\udd47",
        "\ud83c\udd48",
        "\ud83c\udd49"
    )
    override val displayName: String = "\ud83c\udd42\ud83c\udd40\ud83c\udd44\ud83c\udd30\ud83c\udd41\ud83c\udd34\ud83c\udd42"
    override val supportPopup = false
}
