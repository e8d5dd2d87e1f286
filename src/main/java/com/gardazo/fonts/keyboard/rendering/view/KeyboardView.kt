/*
 * Keyboard view that paints itself from a cached, view-sized bitmap and routes touches either to a
 * popup window or to its own gesture tracking. Construction reads the background and key text
 * color from styled attributes and shares one main-looper GestureHandler with the
 * LongPressController. onSizeChanged drops the bitmap, and onDraw rebuilds it through
 * prepareBitmap before drawing it. While the popup shows, touches go to its content view;
 * otherwise gestureActive spans DOWN to UP or CANCEL, and a finished gesture is reported through
 * keyboardGestureListener.onGestureEnd.
 */
package com.gardazo.fonts.keyboard.rendering.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.PopupWindow
import hg.KeyboardGestureListener
import n0.StyleableAttrs
import qg.Cancelable
import rg.GestureHandler
import rg.LongPressController
import rg.PreviewPopupHolder
import kotlin.math.max
import kotlin.math.min

class KeyboardView(context: Context, set: AttributeSet) : View(context, set, 0, 0) {
    var popupKeyboardGestureListener: KeyboardGestureListener? = null
    var keyboardGestureListener: KeyboardGestureListener? = null

    val displayWidth = context.resources.displayMetrics.widthPixels
    /**
     * 240 dp is converted to pixels and truncated; at a density of 2.0 this gives 480.
     */
    val displayHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 240f, context.resources.displayMetrics).toInt()

    private var background: Drawable? = null

    private var previewEnabled = true
    /**
     * rootView is read while the view has no parent yet, so at this point it returns the view
     * itself.
     */
    private val previewPopup: PreviewPopupHolder = PreviewPopupHolder(context, rootView)
    private var pendingCancelable: Cancelable? = null
    /**
     * Set by ACTION_DOWN and cleared by UP, POINTER_UP or CANCEL; while false, other events are
     * consumed without effect.
     */
    private var gestureActive = false

    /** The dirty region in the keyboard bitmap  */
    private val dirtyRect = Rect()

    private val gestureHandler = GestureHandler(this, Looper.getMainLooper())
    private val popupWindow: PopupWindow
    private val longPressController: LongPressController = LongPressController(gestureHandler)

    /**
     * Null means the bitmap must be rebuilt; onSizeChanged clears it so the next draw matches the
     * new size.
     */
    private var cachedBitmap: Bitmap? = null

    private var redrawPending = false

    init {
        val ta = context.obtainStyledAttributes(set, StyleableAttrs.KEYBOARD_VIEW, 0, 0)

        val n = ta.indexCount
        var keyTextColor = 0

        // Only attributes given a value appear in indexCount, so unset ones leave background null
        // and keyTextColor at its default.
        for (i in 0 until n) {
            when (val attr = ta.getIndex(i)) {
                2 -> background = ta.getDrawable(attr)
                3 -> ta.getDimensionPixelSize(attr, 18)
                5 -> keyTextColor = ta.getColor(attr, -0x1000000)
            }
        }
        ta.recycle()

        val paint = Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            alpha = 255
            color = keyTextColor
        }

        val padding = Rect(0, 0, 0, 0)
        background?.getPadding(padding)

        val popupWindow = PopupWindow(this.context)
        popupWindow.setBackgroundDrawable(null)
        popupWindow.isAttachedInDecor = false
        this.popupWindow = popupWindow
    }

    fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }

    fun dismissPreview() {
        pendingCancelable?.cancel()
        pendingCancelable = null
        // Dismissal is delegated to longPressController only when previews are enabled and the
        // popup is on screen; a repeated call finds pendingCancelable already null.
        if (previewEnabled && previewPopup.popup.isShowing) {
            longPressController.dismiss()
        }
    }

    fun prepareBitmap() {
        if (cachedBitmap == null) {
            // createBitmap rejects zero sizes, so before layout, with width 0 and height 0, this
            // yields a 1×1 bitmap instead of throwing.
            cachedBitmap = Bitmap.createBitmap(max(1, width), max(1, height), Bitmap.Config.ARGB_8888)
                    ?.apply { Canvas(this) }
            dirtyRect.union(0, 0, width, height)
            redrawPending = true
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // prepareBitmap returns early when a bitmap exists, so this only builds a bitmap when it
        // is missing.
        if (redrawPending || cachedBitmap == null) prepareBitmap()

        cachedBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cachedBitmap = null
    }

    override fun onTouchEvent(me: MotionEvent): Boolean {
        // While the popup is showing, touches are forwarded to its content view in its own coordinates.
        if (this.popupWindow.isShowing) {
            val pt = IntArray(2)
            popupWindow.contentView.getLocationOnScreen(pt)
            // Subtracting the content view's screen origin from the raw coordinates gives its
            // local ones; y is also lowered by one and capped at the last row. For example, with
            // origin y 500, rawY 900 and height 300, 900 − 500 − 1 = 399, which is capped to 299.
            val translated = MotionEvent.obtain(me.downTime, me.eventTime,
                    MotionEvent.ACTION_DOWN, me.rawX - pt[0],
                    min(me.rawY - pt[1] - 1, (popupWindow.contentView.height - 1).toFloat()),
                    me.metaState)
            if (me.action == MotionEvent.ACTION_POINTER_UP || me.action == MotionEvent.ACTION_UP) {
                translated.action = MotionEvent.ACTION_UP
                popupWindow.contentView.onTouchEvent(translated)
            } else if (me.action == MotionEvent.ACTION_MOVE) {
                // The popup never saw the gesture's down, so a move reaches it as a down.
                popupWindow.contentView.onTouchEvent(translated)
            }
            return true
        }

        val action = me.action
        if (!gestureActive && action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_CANCEL) {
            return true
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                gestureActive = true
                dismissPreview()
            }
            MotionEvent.ACTION_MOVE -> {
                // Only queued messages with code 2 are dropped; unlike UP and CANCEL, the
                // controller itself is not cancelled.
                longPressController.handler?.removeMessages(2)
                dismissPreview()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                longPressController.cancel()
                gestureActive = false
                dismissPreview()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                longPressController.cancel()
                dismissPreview()
                if (gestureActive) keyboardGestureListener?.onGestureEnd()
                gestureActive = false
            }
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight
        val height = paddingTop + paddingBottom
        // The measure specs are ignored and the size is the padding alone, so 8 px of padding on
        // each side measures 16 by 16.
        setMeasuredDimension(width, height)
    }

    companion object {
        init {
            ViewConfiguration.getLongPressTimeout()
        }
    }
}
