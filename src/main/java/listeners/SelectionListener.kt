/*
 * Callbacks for picking a theme or a keyboard option.
 */
package listeners

import keyboard.settings.Theme
import options.KeyboardOption

interface SelectionListener {
  fun onItemSelected(theme: Theme)
  fun onOptionSelected(option: KeyboardOption)
}
