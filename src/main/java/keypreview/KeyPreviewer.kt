package keypreview

import android.graphics.Point
import com.gardazo.fonts.keyboard.Keyboard

/**
 * Shows a key's label anchored at a window point; dismiss hides it.
 */
interface KeyPreviewer {
  fun showAt(key: Keyboard.Key, label: CharSequence, coord: Point)
  fun dismiss()
}
