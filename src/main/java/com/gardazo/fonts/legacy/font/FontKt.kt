@file:JvmName("FontKt")

package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

/**
 * True only for shifted 'i' on the Turkish QWERTY subtype.
 */
internal fun isTurkishDottedI(code: Int, layout: ImeSubtype, isUpper: Boolean) =
    code == 'i'.code && layout == ImeSubtype.TURKISH_TR_QWERTY && isUpper
