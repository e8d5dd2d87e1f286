package com.gardazo.fonts

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gardazo.fonts.keyboard.font.fonts.Font
import com.gardazo.fonts.keyboard.ui.GardaZoView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the keyboard service as the system would: its input view is started on an EditText of an
 * activity, and keys are tapped on the view.
 */
class KeyboardHost(font: Font? = null, inputType: Int? = null) {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val editText = EditText(activity)
    val service: FontsInputMethodService = Robolectric.buildService(FontsInputMethodService::class.java).create().get()
    val view: GardaZoView

    /** The whole input view: the button row, the keys and the panels. */
    val inputView: View

    init {
        activity.setContentView(editText)
        if (inputType != null) editText.inputType = inputType
        editText.requestFocus()
        if (font != null) service.fontService.selectedFont = font
        val info = EditorInfo()
        // The system hands the keyboard's key events to the focused view; the host does it directly.
        val connection = object : InputConnectionWrapper(editText.onCreateInputConnection(info), false) {
            override fun sendKeyEvent(event: KeyEvent): Boolean = editText.dispatchKeyEvent(event)
        }
        inputView = service.onCreateInputView()
        view = service.keyboardView
        (service.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        service.onStartInputView(info, false)
        idle()
    }

    /** The text of the edited field. */
    val text: String get() = editText.text.toString()

    /** Taps the key with this code on the page on show. */
    fun tap(code: Int) {
        redraw()
        val key = view.keyboard.keys.firstOrNull { it.codes.isNotEmpty() && it.codes[0] == code }
            ?: throw IllegalArgumentException("No key with code $code on this page")
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Whether the page on show has a key with this code. */
    fun hasKey(code: Int): Boolean = view.keyboard.keys.any { it.codes.isNotEmpty() && it.codes[0] == code }

    /**
     * Types [keys]: a capital letter is shift and the letter, '<' is backspace, and a character that
     * is not on the letters page is typed from the symbols page.
     */
    fun type(keys: String) {
        for (c in keys) {
            when {
                c == '<' -> tap(KEYCODE_DELETE)
                c.isUpperCase() -> {
                    tap(KEYCODE_SHIFT)
                    tap(c.lowercaseChar().code)
                }
                hasKey(c.code) -> tap(c.code)
                else -> {
                    tap(KEYCODE_MODE_CHANGE)
                    if (!hasKey(c.code)) tap(KEYCODE_SHIFT)
                    tap(c.code)
                    tap(KEYCODE_MODE_CHANGE)
                }
            }
        }
    }

    /** Lays the view out at a phone's width and draws it, as a frame on screen would. */
    fun redraw(): Bitmap {
        val width = 1080
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves a picture of the whole input view: the button row, the font strip and the keys. */
    fun savePng(file: File) {
        file.parentFile?.mkdirs()
        // The keys were laid out alone by the taps: the whole view lays them out again in their place.
        inputView.requestLayout()
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
        val bitmap = Bitmap.createBitmap(inputView.width, inputView.height, Bitmap.Config.ARGB_8888)
        inputView.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps the view with this id in the input view, lays it out at a phone's width and lets its work run. */
    fun click(id: Int) = click(inputView.findViewById<View>(id))

    /** Taps the font strip's button of the font with this name. */
    fun chooseFont(name: String) = click(service.fontListScroll.findViewWithTag<View>(name))

    fun click(view: View) {
        // Pagers build their pages only in a window, so the view goes into the activity's, as the
        // keyboard's own window would hold it.
        if (inputView.parent == null) activity.addContentView(inputView, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.performClick()
        for (i in 0 until 50) {
            idle()
            inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
            Thread.sleep(20)
        }
    }

    /** Taps the first phrase cell on the phrases panel's built pages (the add cell has none) and gives its text. */
    fun tapPhrase(): String {
        val cell = inputView.findViewById<ViewPager>(R.id.pager).children
            .flatMap { it.findViewById<RecyclerView>(R.id.elements_recycler_view).children }
            .first { it.findViewById<TextView>(R.id.element_text) != null }
        val text = cell.findViewById<TextView>(R.id.element_text).text.toString()
        cell.performClick()
        return text
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val KEYCODE_SHIFT = -1
        const val KEYCODE_MODE_CHANGE = -2
        const val KEYCODE_DELETE = -5
    }
}
