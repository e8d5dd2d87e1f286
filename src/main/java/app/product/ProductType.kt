/*
 * Enumerates the two product kinds, APP and KEYBOARD.
 */
package app.product

enum class ProductType {
    APP,
    KEYBOARD
}
