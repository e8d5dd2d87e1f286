/*
 * Lists two font selection modes, PASS and SINGLE_FONT, carrying no data.
 */
package app.display

enum class FontSelectionMode {
  PASS, SINGLE_FONT
}
