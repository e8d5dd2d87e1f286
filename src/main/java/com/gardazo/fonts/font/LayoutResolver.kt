/*
 * Maps an input subtype to the keyboard layout index it should use, with a shared default that
 * substitutes the English layout for Russian.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

interface LayoutResolver {
    fun resolveLayout(imeSubtype: LanguageItem): Int

    companion object {
        /**
         * A single stateless instance shared by all callers. Any subtype other than Russian gets
         * its own keyboardLayoutIndex unchanged.
         */
        val DEFAULT_RESOLVER = object : LayoutResolver {
            override fun resolveLayout(imeSubtype: LanguageItem): Int {
                // The Russian subtype falls back to the English QWERTY layout.
                return if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
                    LanguageItem.ENGLISH_US_QWERTY.keyboardLayoutIndex
                } else {
                    imeSubtype.keyboardLayoutIndex
                }
            }
        }
    }
}
