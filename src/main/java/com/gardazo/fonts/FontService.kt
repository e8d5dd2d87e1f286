/*
 * Chooses an ordered list of Font instances by Android version and tracks which one is selected,
 * persisting that choice through AppPreferences. The selection is kept as an index into the
 * version-dependent list. It is cached in memory, with -1 meaning it has not been loaded yet. The
 * first read of currentFont loads the stored index and clamps it into range, and setting a font
 * writes the new index both to the cache and to preferences. Because the stored value is a
 * position, the same number can name a different font in the other list.
 */
package com.gardazo.fonts

import android.content.Context
import android.os.Build

import com.gardazo.fonts.font.Andalucia
import com.gardazo.fonts.font.Arrows
import com.gardazo.fonts.font.Birds
import com.gardazo.fonts.font.Bubbles
import com.gardazo.fonts.font.CirclesFilled
import com.gardazo.fonts.font.CirclesOutline
import com.gardazo.fonts.font.Clouds
import com.gardazo.fonts.font.Comic
import com.gardazo.fonts.font.Emoji
import com.gardazo.fonts.font.Emoji2
import com.gardazo.fonts.font.Emoji3
import com.gardazo.fonts.font.Emoji4
import com.gardazo.fonts.font.Font
import com.gardazo.fonts.font.Gothic
import com.gardazo.fonts.font.GothicBold
import com.gardazo.fonts.font.Happy
import com.gardazo.fonts.font.Kaomoji
import com.gardazo.fonts.font.Ladybug
import com.gardazo.fonts.font.Manga
import com.gardazo.fonts.font.Normal
import com.gardazo.fonts.font.Outline
import com.gardazo.fonts.font.Rays
import com.gardazo.fonts.font.Runes
import com.gardazo.fonts.font.Sad
import com.gardazo.fonts.font.Sans
import com.gardazo.fonts.font.SansBold
import com.gardazo.fonts.font.SansBoldItalic
import com.gardazo.fonts.font.SansItalic
import com.gardazo.fonts.font.Script
import com.gardazo.fonts.font.ScriptBold
import com.gardazo.fonts.font.SerifBold
import com.gardazo.fonts.font.SerifBoldItalic
import com.gardazo.fonts.font.SerifItalic
import com.gardazo.fonts.font.Skyline
import com.gardazo.fonts.font.Slash
import com.gardazo.fonts.font.SmallCaps
import com.gardazo.fonts.font.SquareDashed
import com.gardazo.fonts.font.SquaresFilled
import com.gardazo.fonts.font.SquaresOutline
import com.gardazo.fonts.font.Stinky
import com.gardazo.fonts.font.Stop
import com.gardazo.fonts.font.Strikethrough
import com.gardazo.fonts.font.Tiny
import com.gardazo.fonts.font.Typewriter
import com.gardazo.fonts.font.Underline
import com.gardazo.fonts.font.UpsideDown

class FontService(context: Context) {
    private val preferences = AppPreferences(context)
    /**
     * Used below API 26. It holds 26 fonts, with Normal at index 0 as in the other list, so the
     * default index 0 selects Normal on either version.
     */
    private val fontOrderUnderO = arrayOf<Font>(
        Normal(),
        SmallCaps(),
        Tiny(),
        Comic(),

        CirclesOutline(),
        CirclesFilled(),
        UpsideDown(),
        Clouds(),

        Happy(),
        Sad(),
        SquareDashed(),
        SquaresOutline(),
        SquaresFilled(),
        Manga(),
        Stinky(),
        Bubbles(),

        Underline(),
        Ladybug(),
        Rays(),
        Birds(),
        Slash(),
        Stop(),
        Skyline(),
        Arrows(),
        Runes(),
        Strikethrough()
    )

    /**
     * Used on API 26 (O) and later. It holds 45 fonts, a superset of the older list, in a
     * different order.
     */
    private val fontOrderOverOrO = arrayOf<Font>(
        Normal(),
        Emoji(),
        Emoji2(),
        Emoji3(),

        Emoji4(),
        Kaomoji(),
        Typewriter(),
        Outline(),
        SerifBold(),

        SerifBoldItalic(),
        SerifItalic(),
        SmallCaps(),
        Script(),
        ScriptBold(),
        Tiny(),
        Comic(),
        SansBold(),

        SansBoldItalic(),
        SansItalic(),
        Sans(),
        CirclesOutline(),
        CirclesFilled(),
        Gothic(),
        GothicBold(),
        UpsideDown(),

        Clouds(),
        Happy(),
        Sad(),
        SquareDashed(),
        SquaresOutline(),
        SquaresFilled(),
        Andalucia(),
        Manga(),

        Stinky(),
        Bubbles(),

        Underline(),
        Ladybug(),
        Rays(),
        Birds(),
        Slash(),
        Stop(),
        Skyline(),
        Arrows(),
        Runes(),
        Strikethrough()
    )

    /**
     * A value of -1 means the index has not yet been read from preferences, and the currentFont
     * getter loads it on first access.
     */
    private var currentFontIndex = -1

    val fontOrder: Array<Font>
        get() {
            // Evaluated on every access; the choice depends only on the running SDK_INT.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)  fontOrderOverOrO else
            fontOrderUnderO
        }

    var currentFont: Font
        get() {

            if (currentFontIndex == -1) {
                // The stored index is clamped to 0..size-1. For example, a stored 30 with the
                // 26-entry list gives min(30, 25) = 25, which is Strikethrough.
                currentFontIndex = Math.max(Math.min(preferences.currentFontIndex, fontOrder.size - 1), 0)
            }

             // Clamped again because the setter can store any index, including -1. For example, -1
             // becomes max(min(-1, size-1), 0) = 0, which is Normal.
             val index = Math.max(Math.min(currentFontIndex, fontOrder.size - 1), 0)

            return fontOrder[index]
        }
        set(value) {
           // indexOf compares entries with equals, so whether a Font instance is found depends on
           // how Font defines equality; a value that is not found gives -1.
           val index = fontOrder.indexOf(value)
            currentFontIndex = index
            // Persisting the index lets a new FontService restore the same position on its first
            // read.
            preferences.currentFontIndex = index
        }
}
