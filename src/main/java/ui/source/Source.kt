/*
 * Supplies a function that maps each keyboard service command to an effect.
 */
package ui.source

import keyboard.Effect
import keyboard.FontKeyboardService

interface Source {
    fun fetch(): (FontKeyboardService.Command) -> Effect
}
