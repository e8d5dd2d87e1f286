/*
 * Supplies one non-alphabetic symbol table that serves both cases, so shift never changes what is
 * typed, while character lookup and layout choice come unchanged from the Font defaults. Each of
 * the 26 entries is a supplementary code point, written as a surrogate pair and followed by
 * U+FE0E, which asks for text rather than emoji presentation.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class CirclesFilled : Font {

    private val symbols = arrayOf<CharSequence>("\uD83C\uDD50\uFE0E", "\uD83C\uDD51\uFE0E", "\uD83C\uDD52\uFE0E", "\uD83C\uDD53\uFE0E", "\uD83C\uDD54\uFE0E", "\uD83C\uDD55\uFE0E", "\uD83C\uDD56\uFE0E", "\uD83C\uDD57\uFE0E", "\uD83C\uDD58\uFE0E", "\uD83C\uDD59\uFE0E", "\uD83C\uDD5A\uFE0E", "\uD83C\uDD5B\uFE0E", "\uD83C\uDD5C\uFE0E", "\uD83C\uDD5D\uFE0E", "\uD83C\uDD5E\uFE0E", "\uD83C\uDD5F\uFE0E", "\uD83C\uDD60\uFE0E", "\uD83C\uDD61\uFE0E", "\uD83C\uDD62\uFE0E", "\uD83C\uDD63\uFE0E", "\uD83C\uDD64\uFE0E", "\uD83C\uDD65\uFE0E", "\uD83C\uDD66\uFE0E", "\uD83C\uDD67\uFE0E", "\uD83C\uDD68\uFE0E", "\uD83C\uDD69\uFE0E")

    /**
     * Same array instance as symbols, so upperCase and lowerCase return identical entries.
     */
    private val uppercaseSymbols = symbols

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        return super.getCharacter(code, imeSubtype, isShifted)
    }

    override val lowerCase: Array<CharSequence>
        get() = symbols

    override val spacing: Float
        get() = 0f

    override val isAlphabetic: Boolean
        get() = false

    override val isRightToLeft: Boolean
        get() = false

    override val widthScale: Float
        get() = 1f

    override val heightScale: Float
        get() = 1f

    override val upperCase: Array<CharSequence>
        get() = uppercaseSymbols

    /**
     * Reuses code points from the symbol table (indices 2, 8, 17, 2, 11, 4 and 18) without their
     * U+FE0E selectors.
     */
    override val displayName: String
        get() = "\uD83C\uDD52\uD83C\uDD58\uD83C\uDD61\uD83C\uDD52\uD83C\uDD5B\uD83C\uDD54\uD83C\uDD62"

    override val name: String
        get() = super.name

    override val id: String
        get() = "CirclesFilled"

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return super.getLayoutResId(imeSubtype)
    }
}
