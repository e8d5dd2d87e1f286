package keypreview

import android.graphics.Point
import app.keyboard.KeyboardLayout as Keyboard

/**
 * Shows a key's label anchored at a window point; dismiss hides it.
 */
interface KeyPreviewer {
  fun showAt(key: Keyboard.Key, label: CharSequence, coord: Point)
  fun dismiss()
}
