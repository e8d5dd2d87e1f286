package keypreview

import com.gardazo.fonts.keyboard.Keyboard.Key
import app.themes.Theme

interface PreviewController {
  fun showPreview(key: Key, label: CharSequence)
  /**
   * Hides the key's preview after a delay instead of immediately.
   */
  fun dismissPreviewDelayed(key: Key)
  fun reset()
  fun dismissAll()
  fun onKeyboardChanged(theme: Theme)
}
