@file:JvmName("FontKt")

package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/**
 * Shifted 'i' under Turkish QWERTY needs a capital with a dot, not plain I.
 */
fun isTurkishDottedI(code: Int, imeSubtype: ImeSubtype, shifted: Boolean) =
    code == 'i'.code && imeSubtype == ImeSubtype.TURKISH_TR_QWERTY && shifted
