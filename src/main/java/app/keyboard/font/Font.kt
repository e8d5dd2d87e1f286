package app.keyboard.font

/**
 * The regular keyboard fonts. [regularFontName] is the font's stored name, the simple class name
 * of its keyboard font class (com.gardazo.fonts.keyboard.font.fonts), e.g. ARROWS_RUSSIAN gives
 * "ArrowsRussian".
 */
enum class Font {
    ANDALUCIA, ARROWS, ARROWS_RUSSIAN, BIRDS, BIRDS_RUSSIAN, BUBBLES, BUBBLES_RUSSIAN,
    CIRCLE_RUSSIAN, CIRCLES_FILLED, CIRCLES_OUTLINE, CLOUDS, CLOUDS_RUSSIAN, COMIC, GOTHIC,
    GOTHIC_BOLD, HAPPY, HAPPY_RUSSIAN, LADYBUG, MANGA, NORMAL, NORMAL_RUSSIAN, OUTLINE, RAYS,
    RAYS_RUSSIAN, RUNES, SAD, SAD_RUSSIAN, SANS, SANS_BOLD, SANS_BOLD_ITALIC, SANS_ITALIC, SCRIPT,
    SCRIPT_BOLD, SERIF_BOLD, SERIF_BOLD_ITALIC, SERIF_ITALIC, SKYLINE, SKYLINE_RUSSIAN, SLASH,
    SLASH_RUSSIAN, SMALL_CAPS, SQUARE_DASHED, SQUARE_RUSSIAN, SQUARES_FILLED, SQUARES_OUTLINE,
    STINKY, STINKY_RUSSIAN, STOP, STOP_RUSSIAN, STRIKETHROUGH, STRIKETHROUGH_RUSSIAN, TINY,
    TYPEWRITER, UNDERLINE, UNDERLINE_RUSSIAN, UPSIDE_DOWN;

    val regularFontName: String
        get() = fontClassName(name)
}

/** ARROWS_RUSSIAN -> "ArrowsRussian", EMOJI_2 -> "Emoji2". */
internal fun fontClassName(constantName: String): String =
    constantName.split('_').joinToString("") { part -> part.lowercase().replaceFirstChar { it.uppercase() } }
