/*
 * Supplies a Font whose glyphs are single supplementary code points, each written as a surrogate
 * pair followed by one trailing escape. Lowercase and uppercase tables are identical, and unlike
 * the other fonts they hold only 26 entries, for a to z.
 */
package com.gardazo.fonts.font

class CirclesFilled : Font {
    /**
     * The low surrogate rises by one per letter, from udd50 for a to udd69 for z, so entry i uses
     * udd50 plus i.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\ud83c\udd50\ufe0e", "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e", "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e",
            "\ud83c\udd55\ufe0e", "\ud83c\udd56\ufe0e", "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e",
            "\ud83c\udd59\ufe0e", "\ud83c\udd5a\ufe0e", "\ud83c\udd5b\ufe0e", "\ud83c\udd5c\ufe0e", "\ud83c\udd5d\ufe0e",
            "\ud83c\udd5e\ufe0e", "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e", "\ud83c\udd61\ufe0e",
            "\ud83c\udd62\ufe0e", "\ud83c\udd63\ufe0e", "\ud83c\udd64\ufe0e", "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e",
            "\ud83c\udd67\ufe0e", "\ud83c\udd68\ufe0e", "\ud83c\udd69\ufe0e",
        )

    override val uppercase: Array<CharSequence>
        get() = arrayOf(
            "\ud83c\udd50\ufe0e", "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e", "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e",
            "\ud83c\udd55\ufe0e", "\ud83c\udd56\ufe0e", "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e",
            "\ud83c\udd59\ufe0e", "\ud83c\udd5a\ufe0e", "\ud83c\udd5b\ufe0e", "\ud83c\udd5c\ufe0e", "\ud83c\udd5d\ufe0e",
            "\ud83c\udd5e\ufe0e", "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e", "\ud83c\udd61\ufe0e",
            "\ud83c\udd62\ufe0e", "\ud83c\udd63\ufe0e", "\ud83c\udd64\ufe0e", "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e",
            "\ud83c\udd67\ufe0e", "\ud83c\udd68\ufe0e", "\ud83c\udd69\ufe0e",
        )

    /**
     * Reuses the same code points as the table entries but without the trailing escape.
     */
    override val displayName: String
        get() = "\ud83c\udd52\ud83c\udd58\ud83c\udd61\ud83c\udd52\ud83c\udd5b\ud83c\udd54\ud83c\udd62"

    override val supportPopup: Boolean
        get() = false
}
