/*
 * Enumerates the two scope kinds, APP and KEYBOARD, with no extra data.
 */
package app.scope

enum class ScopeType {
    APP,
    KEYBOARD,
}
