/*
 * Gives a 36-entry alphabet of look-alike symbols mixed with plain capitals, used for both cases.
 * Entries 27–35 add a combining accent to a base symbol.
 */
package com.gardazo.fonts.font

class Comic : Font {
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\u15e9", "\u15f7", "\u1455", "\u15ea", "\u15f4", "\u15b4", "\u161c", "\u157c",
            "I", "\u148d", "K", "\u14aa", "\u15f0", "\u144e", "O", "\u146d",
            "\u146b", "\u1587", "\u054f", "T", "\u144c", "\u142f", "\u15ef", "\u166d",
            "Y", "\u1614", "I", "\u161c\u0306", "\u144c\u0308", "\u15e9\u030a", "\u144e\u0303", "\u1455\u0327", "\u15f4\u0308",
            "\u1515\u0327", "O\u0308", "\u15e9\u0308"
        )
    /**
     * Copies the lowercase array, so both cases yield the same strings in separate arrays.
     */
    override val uppercase: Array<CharSequence>
        get() = lowercase.clone()
    override val displayName: String = "\u1455O\u15f0I\u1455"

}
