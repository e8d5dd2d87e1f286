/*
 * Declares a memberless interface and one shared anonymous implementation.
 */
package com.gardazo.fonts.legacy.font

interface LayoutResolver {

    companion object {
        val LATIN_WITH_ENGLISH_FALLBACK = object : LayoutResolver {}
    }
}
