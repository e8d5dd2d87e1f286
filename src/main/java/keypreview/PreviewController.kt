/*
 * Operations to show key previews, dismiss them delayed or all at once, and apply themes.
 */
package keypreview

import app.keyboard.KeyboardLayout.Key
import app.themes.Theme

interface PreviewController {
  fun showPreview(key: Key, label: CharSequence)
  fun dismissPreviewDelayed(key: Key)
  fun reset()
  fun dismissAll()
  fun onKeyboardChanged(theme: Theme)
}
