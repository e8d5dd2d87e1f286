/*
 * Supplies circled letter forms for a 26-letter alphabet. Both cases share one list, so shifting
 * changes nothing.
 */
package com.gardazo.fonts.font

class CirclesOutline : Font {
    /**
     * Each read builds a fresh 26-entry array. Every entry ends in U+FE0E, which asks for text
     * rather than emoji rendering.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\u24b6\ufe0e", "\u24b7\ufe0e", "\u24b8\ufe0e", "\u24b9\ufe0e", "\u24ba\ufe0e", "\u24bb\ufe0e",
            "\u24bc\ufe0e", "\u24bd\ufe0e", "\u24be\ufe0e", "\u24bf\ufe0e", "\u24c0\ufe0e", "\u24c1\ufe0e",
            "\u24c2\ufe0e", "\u24c3\ufe0e", "\u24c4\ufe0e", "\u24c5\ufe0e", "\u24c6\ufe0e", "\u24c7\ufe0e",
            "\u24c8\ufe0e", "\u24c9\ufe0e", "\u24ca\ufe0e", "\u24cb\ufe0e", "\u24cc\ufe0e", "\u24cd\ufe0e",
            "\u24ce\ufe0e", "\u24cf\ufe0e"
        )
    override val uppercase: Array<CharSequence>
        get() = lowercase
    override val displayName: String = "\u24b8\u24be\u24c7\u24b8\u24c1\u24ba\u24c8"
    override val supportPopup: Boolean = false
}
