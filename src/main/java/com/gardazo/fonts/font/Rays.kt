/*
 * Supplies a text style as two position-aligned tables of 36 strings, each a base letter followed
 * by code point 0x489, with entries 0 to 25 running a to z and the last ten holding further
 * letters.
 */
package com.gardazo.fonts.font

class Rays : Font {
    override val displayName get() = "R\u0489a\u0489y\u0489s\u0489"

    /**
     * Built again on every read. trimIndent drops the shared leading spaces and the blank first
     * and last lines, then split on "\n" makes one entry per remaining line, so an added blank or
     * space-padded line would become its own entry and shift every later position.
     */
    override val lowercase: Array<CharSequence> get() = """
        a${Char(0x489)}
        b${Char(0x489)}
        c${Char(0x489)}
        d${Char(0x489)}
        e${Char(0x489)}
        f${Char(0x489)}
        g${Char(0x489)}
        h${Char(0x489)}
        i${Char(0x489)}
        j${Char(0x489)}
        k${Char(0x489)}
        l${Char(0x489)}
        m${Char(0x489)}
        n${Char(0x489)}
        o${Char(0x489)}
        p${Char(0x489)}
        q${Char(0x489)}
        r${Char(0x489)}
        s${Char(0x489)}
        t${Char(0x489)}
        u${Char(0x489)}
        v${Char(0x489)}
        w${Char(0x489)}
        x${Char(0x489)}
        y${Char(0x489)}
        z${Char(0x489)}
        ${Char(0x131)}${Char(0x489)}
        ${Char(0x11f)}${Char(0x489)}
        ${Char(0xfc)}${Char(0x489)}
        ${Char(0xe5)}${Char(0x489)}
        ${Char(0xf1)}${Char(0x489)}
        ${Char(0xe7)}${Char(0x489)}
        ${Char(0xeb)}${Char(0x489)}
        ${Char(0x15f)}${Char(0x489)}
        ${Char(0xf6)}${Char(0x489)}
        ${Char(0xe4)}${Char(0x489)}
    """.trimIndent().split("\n").toTypedArray()

    /**
     * Same line layout as lowercase. Entry 26 is plain I, and entries 27 and 33 put a separate
     * code point between G or S and the mark, making them one character longer than the rest.
     */
    override val uppercase: Array<CharSequence> get() = """
        A${Char(0x489)}
        B${Char(0x489)}
        C${Char(0x489)}
        D${Char(0x489)}
        E${Char(0x489)}
        F${Char(0x489)}
        G${Char(0x489)}
        H${Char(0x489)}
        I${Char(0x489)}
        J${Char(0x489)}
        K${Char(0x489)}
        L${Char(0x489)}
        M${Char(0x489)}
        N${Char(0x489)}
        O${Char(0x489)}
        P${Char(0x489)}
        Q${Char(0x489)}
        R${Char(0x489)}
        S${Char(0x489)}
        T${Char(0x489)}
        U${Char(0x489)}
        V${Char(0x489)}
        W${Char(0x489)}
        X${Char(0x489)}
        Y${Char(0x489)}
        Z${Char(0x489)}
        I${Char(0x489)}
        G${Char(0x306)}${Char(0x489)}
        ${Char(0xdc)}${Char(0x489)}
        ${Char(0xc5)}${Char(0x489)}
        ${Char(0xd1)}${Char(0x489)}
        ${Char(0xc7)}${Char(0x489)}
        ${Char(0xcb)}${Char(0x489)}
        S${Char(0x327)}${Char(0x489)}
        ${Char(0xd6)}${Char(0x489)}
        ${Char(0xc4)}${Char(0x489)}
    """.trimIndent().split("\n").toTypedArray()
}
