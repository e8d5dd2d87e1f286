package usage.dump

/**
 * Represents the different types of dumps that can be used.
 */
enum class DumpType(@JvmField val value: String) {

    /**
     * A dump grouped by app.
     */
    DumpByApp("dump_by_app"),

    /**
     * A dump grouped by font.
     */
    DumpByFont("dump_by_font"),

    /**
     * A dump grouped by keyboard theme.
     */
    DumpByKeyboardTheme("dump_by_keyboard_theme");

    /**
     * Empty companion object, so extensions can be declared on DumpType.Companion.
     */
    companion object
}
