/*
 * Enumerates three theme choices: LIGHT, DARK and SYSTEM.
 */
package keyboard.settings

enum class Theme {
    LIGHT,
    DARK,
    SYSTEM
}
