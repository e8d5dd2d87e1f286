/*
 * Implements PreviewController with methods that ignore their arguments and do nothing, so callers
 * can hold a controller where no key previews should appear.
 */
package keyboard.listener

import app.keyboard.KeyboardLayout
import keypreview.PreviewController
import app.themes.Theme

/**
 * Dummy PreviewController that does nothing.
 */
class NoOpPreviewController : PreviewController {
    override fun onKeyboardChanged(theme: Theme) { }

    override fun dismissPreviewDelayed(key: KeyboardLayout.Key) { }

    override fun reset() {}

    override fun dismissAll() {}

    override fun showPreview(key: KeyboardLayout.Key, sequence: CharSequence) {}

}
