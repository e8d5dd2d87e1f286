/*
 * Supplies a Font whose display name and two 36-entry tables are fixed strings, each built from
 * UTF-16 surrogate pairs. No state is held, so the three properties can be read in any order, and
 * both table getters build a new array on every read, so a caller may keep or change a returned
 * array without affecting the next read.
 */
package com.gardazo.fonts.font

class SerifBoldItalic : Font {
    /**
     * Five surrogate pairs with no separators: the first pair also appears in uppercase and the
     * other four in lowercase.
     */
    override val displayName: String
        get() = "\uD835\uDC7A\uD835\uDC86\uD835\uDC93\uD835\uDC8A\uD835\uDC87"

    /**
     * Slots 1 to 26 are lone pairs and slot 27 is a lone pair from outside that run. Slots 28 to
     * 36 each append one more code point to a pair already used in slots 1 to 26, so those entries
     * are three chars long, and callers cannot assume one char or one code point per entry.
     */
    override val lowercase: Array<CharSequence>
        get() {
            return arrayOf(
                "\uD835\uDC82",
                "\uD835\uDC83",
                "\uD835\uDC84",
                "\uD835\uDC85",
                "\uD835\uDC86",
                "\uD835\uDC87",
                "\uD835\uDC88",
                "\uD835\uDC89",
                "\uD835\uDC8A",
                "\uD835\uDC8B",
                "\uD835\uDC8C",
                "\uD835\uDC8D",
                "\uD835\uDC8E",
                "\uD835\uDC8F",
                "\uD835\uDC90",
                "\uD835\uDC91",
                "\uD835\uDC92",
                "\uD835\uDC93",
                "\uD835\uDC94",
                "\uD835\uDC95",
                "\uD835\uDC96",
                "\uD835\uDC97",
                "\uD835\uDC98",
                "\uD835\uDC99",
                "\uD835\uDC9A",
                "\uD835\uDC9B",
                "\uD835\uDF3E",
                "\uD835\uDC88\u0306",
                "\uD835\uDC96\u0308",
                "\uD835\uDC82\u030A",
                "\uD835\uDC8F\u0303",
                "\uD835\uDC84\u0327",
                "\uD835\uDC86\u0308",
                "\uD835\uDC94\u0327",
                "\uD835\uDC90\u0308",
                "\uD835\uDC82\u0308",
            )
        }

    /**
     * Slot 27 is the same string as slot 9, so indexOf on this array finds slot 9 for either. In
     * slots 28 to 36 the appended code point matches the same slot of lowercase.
     */
    override val uppercase: Array<CharSequence>
        get() {
            return arrayOf(
                "\uD835\uDC68",
                "\uD835\uDC69",
                "\uD835\uDC6A",
                "\uD835\uDC6B",
                "\uD835\uDC6C",
                "\uD835\uDC6D",
                "\uD835\uDC6E",
                "\uD835\uDC6F",
                "\uD835\uDC70",
                "\uD835\uDC71",
                "\uD835\uDC72",
                "\uD835\uDC73",
                "\uD835\uDC74",
                "\uD835\uDC75",
                "\uD835\uDC76",
                "\uD835\uDC77",
                "\uD835\uDC78",
                "\uD835\uDC79",
                "\uD835\uDC7A",
                "\uD835\uDC7B",
                "\uD835\uDC7C",
                "\uD835\uDC7D",
                "\uD835\uDC7E",
                "\uD835\uDC7F",
                "\uD835\uDC80",
                "\uD835\uDC81",
                "\uD835\uDC70",
                "\uD835\uDC6E\u0306",
                "\uD835\uDC7C\u0308",
                "\uD835\uDC68\u030A",
                "\uD835\uDC75\u0303",
                "\uD835\uDC6A\u0327",
                "\uD835\uDC6C\u0308",
                "\uD835\uDC7A\u0327",
                "\uD835\uDC76\u0308",
                "\uD835\uDC68\u0308",
            )
        }
}
