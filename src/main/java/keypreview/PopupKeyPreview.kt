/*
 * Draws one key preview as a non-touchable PopupWindow that holds an inflated layout with a text
 * view. showAt measures the label and sizes the popup from the text, margins, key size and
 * background padding. It then moves a window that is already showing, or shows it at the computed
 * spot over the parent view. The background padding is read on the first show and cached for later
 * ones.
 */
package keypreview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardazo.fonts.R
import app.keyboard.KeyboardLayout.Key

class PopupKeyPreview(
  val context: Context,
  val parentView: View,
) : KeyPreviewer {

  /**
   * Inflated without a parent because the popup window becomes its only container.
   */
  @SuppressLint("InflateParams") val previewLayout: ViewGroup =
    LayoutInflater.from(context).inflate(R.layout.key_preview, null) as ViewGroup
  val popupWindow = PopupWindow(context).apply {
    setAttachedInDecor(false)
    isClippingEnabled = true
    // Not touchable, so the popup takes no touch events while it is shown over the key.
    isTouchable = false
  }
  val previewText = previewLayout.findViewById<TextView>(R.id.key_preview_text).apply {
    typeface = Typeface.DEFAULT
  }

  // Padding of the popup background, measured the first time a preview is shown.
  private var paddingX = -1
  private var paddingY = -1

  init {
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bkg_popup))
    popupWindow.contentView = previewLayout
  }

  override fun showAt(key: Key, label: CharSequence, coord: Point) {
    previewText.text = label

    previewText.requestLayout()
    // Unspecified specs measure the label at its natural size with no limit.
    previewText.measure(
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val previewParams = previewText.layoutParams
    var previewLeftMargin = 0
    var previewRightMargin = 0
    var previewTopMargin = 0
    var previewBottomMargin = 0
    if (previewParams is ViewGroup.MarginLayoutParams) {
      previewLeftMargin = previewParams.leftMargin
      previewRightMargin = previewParams.rightMargin
      previewTopMargin = previewParams.topMargin
      previewBottomMargin = previewParams.bottomMargin
    }
    var previewLeftMarginAndRightMargin = previewLeftMargin + previewRightMargin
    var previewTopMarginAndBottomMargin = previewTopMargin + previewBottomMargin

    var previewWidth = previewText.measuredWidth + previewLeftMarginAndRightMargin
    // Key height is added because the popup extends down over the key itself; bottom padding of
    // the same amount keeps the text above the key.
    var previewHeight = previewText.measuredHeight + previewTopMarginAndBottomMargin + key.height
    previewWidth = previewWidth.coerceAtLeast(key.width)
    val popupWindow = popupWindow

    val background = popupWindow.background
    // A negative value means not yet measured; measuring on the first show picks up a background
    // set after construction, such as the tinted one the manager installs.
    if (paddingY < 0) {
      paddingX = 0
      paddingY = 0
      if (background != null) {
        val paddingRect = Rect()
        background.getPadding(paddingRect)
        paddingX += paddingRect.left + paddingRect.right
        paddingY += paddingRect.top + paddingRect.bottom
      }
    }
    previewWidth = previewWidth + paddingX
    previewHeight = previewHeight + paddingY
    // Example: text 30x40 with no margins, a key 60x80 and padding 10 each way give a popup 70
    // wide (the key width 60 plus 10) and 130 tall, raised to the background's minimum size if
    // that is larger.
    previewWidth = background?.minimumWidth?.coerceAtLeast(previewWidth) ?: previewWidth
    previewHeight = background?.minimumHeight?.coerceAtLeast(previewHeight) ?: previewHeight

    previewLayout.setPadding(0, 0, 0, key.height)
    // Centers the popup on coord.x and puts its bottom edge at coord.y.
    val popupPreviewX = coord.x - previewWidth / 2
    val popupPreviewY = coord.y - previewHeight
    // A window already showing is moved and resized in place instead of being shown again.
    if (popupWindow.isShowing) {
      popupWindow.update(popupPreviewX, popupPreviewY, previewWidth, previewHeight)
    } else {
      popupWindow.width = previewWidth
      popupWindow.height = previewHeight
      popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, popupPreviewX, popupPreviewY)
    }
    previewLayout.visibility = View.VISIBLE
    previewLayout.requestLayout()
    previewLayout.invalidate()
  }

  override fun dismiss() {
    popupWindow.dismiss()
  }
}
