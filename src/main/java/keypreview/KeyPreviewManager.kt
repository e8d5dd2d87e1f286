/*
 * Shows a popup over each pressed key, hides it after a short delay, and reuses popups across
 * keys. showPreview maps a key to a previewer and places it at the key's bottom center in window
 * coordinates. Control keys get a shared no-op previewer. Other keys get a popup from a pool
 * capped at five. dismissPreviewDelayed posts a message that PreviewHandler acts on 100 ms later,
 * unless showPreview cancels it first. Theme changes and resets drop every popup, so new ones are
 * built with the current colors.
 */
package keypreview

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Message
import app.ads.events.ThemeColors
import app.di.AppComponent
import com.gardazo.fonts.R
import app.keyboard.KeyboardLayout.Key
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import keyboardview.BaseKeyboardView
import logging.Logging
import app.themes.Theme

class KeyPreviewManager(
  val context: Context,
  val keyboardView: BaseKeyboardView,
) : PreviewController {

  private val freePreviews = ArrayDeque<KeyPreviewer>()
  /**
   * Popups in the order they were assigned to a key; the head is the one handed to a new key once
   * five are in use.
   */
  private val activePreviews = ArrayDeque<KeyPreviewer>()
  /**
   * Maps a key to the popup currently serving it; when a popup is handed to another key, its old
   * key's entry is removed.
   */
  private val previewsByKey = LinkedHashMap<Key, KeyPreviewer>()
  private val previewSettings =
    EntryPointAccessors.fromApplication(context, AppComponent::class.java).keyboardPreferences()
  private val previewHandler = PreviewHandler(this)
  /**
   * Reused buffer that getLocationInWindow fills with the keyboard view's window position.
   */
  private val location = IntArray(2)
  /**
   * Holds a color resource id, not a resolved color; it is resolved only when a new popup is
   * created and stays null until a theme is applied.
   */
  private var previewTextColor: Int? = null
  private var previewBackgroundColor: Int? = null

  override fun onKeyboardChanged(theme: Theme) {
    // Emptying every map and queue here makes the next shows create fresh popups with the new
    // colors.
    dismissAll()
    freePreviews.clear()

    previewTextColor = ThemeColors.getKeyTextColorRes(theme.textColor)
    previewBackgroundColor = ThemeColors.getSecondaryTextColorRes(theme)
  }

  override fun dismissPreviewDelayed(key: Key) {
    if (!isEnabled()) return

    // Drops any pending dismissal for this key so only the latest delay counts.
    previewHandler.removeMessages(R.id.popup_manager_dismiss_preview_message_id, key)
    previewHandler.sendMessageDelayed(
      previewHandler.obtainMessage(R.id.popup_manager_dismiss_preview_message_id, key),
      previewHandler.dismissDelayMillis
    )
  }

  override fun reset() {
    dismissAll()
    freePreviews.clear()
  }

  override fun dismissAll() {
    previewHandler.removeMessages(R.id.popup_manager_dismiss_preview_message_id)
    activePreviews.forEach {
      it.dismiss()
    }
    freePreviews.clear()
    activePreviews.clear()
    previewsByKey.clear()
  }

  override fun showPreview(key: Key, label: CharSequence) {
    if (!isEnabled()) return

    // Cancels a pending dismissal so a key pressed again within the delay keeps its popup open.
    previewHandler.removeMessages(R.id.popup_manager_dismiss_preview_message_id, key)
    val preview = if (isControlKey(key)) {
      noOpPreview
    } else {
      if (!previewsByKey.containsKey(key)) {
        if (!freePreviews.isEmpty()) {
          val previewId = freePreviews.remove()
          previewsByKey[key] = previewId
          activePreviews.add(previewId)
        } else {
          // Create a new preview or re-use the one that's used the longest time ago.
          if (activePreviews.size >= 5) {
            // Example: with five keys already mapped, a sixth key takes the head popup, the old
            // key loses its entry, and the popup moves to the tail.
            val oldestPreview = activePreviews.remove()
            previewsByKey.entries.find { it.value === oldestPreview }
              ?.key
              ?.let { previewsByKey.remove(it) }
            previewsByKey[key] = oldestPreview
            activePreviews.add(oldestPreview)
          } else {
            val p = PopupKeyPreview(context, keyboardView)
            previewBackgroundColor?.let {
              val previewBackgroundColor = context.getColor(it)
              val drawable = p.context.getDrawable(R.drawable.bkg_popup)
              drawable?.setTint(previewBackgroundColor)
              p.popupWindow.setBackgroundDrawable(drawable)
            }
            previewTextColor?.let {
              val color = context.getColor(it)
              p.previewText.setTextColor(color)
            }

            previewsByKey[key] = p
            activePreviews.add(p)
          }
        }
      }
      previewsByKey.getValue(key)
    }

    keyboardView.getLocationInWindow(location)
    // Example: with the view at window x 0, a key at x 40 and width 60 gives a preview x of 70,
    // which is the key's horizontal center.
    val previewCoords = Point(
      key.x + location[0],
      key.y + location[1]
    )
    // Convert the key preview bottom position to the parent coordinates.
    previewCoords.offset(key.width / 2, key.height)
    preview.showAt(key, label, previewCoords)
  }

  private fun isEnabled() = previewSettings.isPopupOnKeypress

  // Keys without codes, or whose first code is below 33 (space and control characters), get no preview.
  private fun isControlKey(key: Key): Boolean {
    return key.codes?.firstOrNull()?.let { it < 33 } ?: true
  }

  companion object {
    /**
     * Shared by all control keys, so they never take a popup from the pool or get an entry in the
     * map.
     */
    private val noOpPreview = object : KeyPreviewer {
      override fun showAt(key: Key, label: CharSequence, coord: Point) = Unit
      override fun dismiss() = Unit
    }
  }

  /**
   * The no-argument Handler uses the current thread's looper; the manager is held weakly so
   * pending messages do not keep it alive.
   */
  class PreviewHandler(manager: KeyPreviewManager) : Handler() {
    private val popupManager: WeakReference<KeyPreviewManager> = WeakReference(manager)
    val dismissDelayMillis = 100L

    override fun handleMessage(msg: Message) {
      val manager = popupManager.get()
      if (manager == null || !manager.isEnabled()) return

      if (msg.what == R.id.popup_manager_dismiss_preview_message_id) {
        val key = msg.obj as Key
        // Keys whose entry was removed in the meantime, by dismissAll or by handing their popup to
        // another key, are ignored, so a popup now serving another key is not hidden.
        if (manager.isControlKey(key) || !manager.previewsByKey.containsKey(key)) return

        val previewId = manager.previewsByKey.getValue(key)
        // An IllegalArgumentException from dismiss is passed to every registered logger and then
        // swallowed, so message handling carries on.
        try {
          previewId.dismiss()
        } catch (e: IllegalArgumentException) {
          for (logger in Logging.loggers) {
            logger.e(e)
          }
        }
      } else {
        super.handleMessage(msg)
      }
    }
  }
}
