/*
 * Shows a key's preview at a given point, and hides it.
 */
package keypreview

import android.graphics.Point
import app.keyboard.KeyboardLayout

interface KeyPreviewer {
  fun showAt(key: KeyboardLayout.Key, label: CharSequence, coord: Point)
  fun dismiss()
}
