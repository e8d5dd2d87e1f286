package app.themes

/**
 * Groups of the keyboard themes, in the order the themes screen lists them.
 */
enum class ThemeCategory {
    DEFAULT,
    ANIMALS,
    ZODIAC,
    KAWAII,
    SPACE,
    NATURE,
    AESTHETIC,
    NEON,
    SKY,
    PASTEL,
    SEA,
    SECRET
}
