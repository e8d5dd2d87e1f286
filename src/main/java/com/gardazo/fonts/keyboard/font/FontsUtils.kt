/*
 * Maps a font style name to its Russian counterpart through a fixed lookup table, returning any
 * unlisted name unchanged.
 */
package com.gardazo.fonts.keyboard.font

fun String.toRussianFontName(): String {
    // Matching is exact and case-sensitive, so "normal" stays "normal", and the two outline styles
    // drop their suffix: "CirclesOutline" gives "CircleRussian".
    return when (this) {
        "Normal" -> "NormalRussian"
        "Clouds" -> "CloudsRussian"
        "Happy" -> "HappyRussian"
        "Sad" -> "SadRussian"
        "Stinky" -> "StinkyRussian"
        "Bubbles" -> "BubblesRussian"
        "Underline" -> "UnderlineRussian"
        "Rays" -> "RaysRussian"
        "Birds" -> "BirdsRussian"
        "Slash" -> "SlashRussian"
        "CirclesOutline" -> "CircleRussian"
        "SquareOutline" -> "SquareRussian"
        "Arrows" -> "ArrowsRussian"
        "Skyline" -> "SkylineRussian"
        "Stop" -> "StopRussian"
        "Strikethrough" -> "StrikethroughRussian"
        else -> this
    }
}
