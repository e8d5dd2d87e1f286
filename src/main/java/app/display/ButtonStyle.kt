/*
 * Lists two button styles, one big and filled, one small and unfilled.
 */
package app.display

enum class ButtonStyle {
  BIG_FILLED, SMALL_UNFILLED
}
