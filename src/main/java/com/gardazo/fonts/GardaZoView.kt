/*
 * Draws keyboard keys through the current font's letter mapping and, on a long press of a
 * lowercase letter, opens a popup keyboard of accented variants. When the font is upside down,
 * punctuation keys are swapped for their upside-down counterparts, and their codes are changed to
 * match what is drawn. The popup is another GardaZoView placed in a PopupWindow and given
 * popupSymbols. While it is shown, this view's onTouchEvent forwards moves and releases to it,
 * using windowOffset (set in onLongPress) and windowPopupOffset (set once the popup is laid out).
 * A release commits through onText on this view's listener and then dismisses the popup.
 */
package com.gardazo.fonts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import com.gardazo.fonts.font.Font
import com.gardazo.fonts.font.Normal
import com.gardazo.fonts.keyboard.Keyboard
import com.gardazo.fonts.keyboard.KeyboardView
import kotlin.math.min

class GardaZoView : KeyboardView {

    /**
     * In the layout editor each constructor installs a QWERTY GardaZo keyboard so the preview has
     * keys to draw.
     */
    constructor(context: Context) : super(context, null) {
        if (isInEditMode) keyboard = GardaZo(context, R.xml.keyboard_layout_en_qwerty)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) keyboard = GardaZo(context, R.xml.keyboard_layout_en_qwerty)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) keyboard = GardaZo(context, R.xml.keyboard_layout_en_qwerty)
    }

    companion object {
        // Punctuation swapped for its upside-down counterpart when the font is upside down
        private val UPSIDES = mapOf(
            "?" to '¿',
            "¿" to '?',
            "." to '˙',
            "˙" to '.',
            "," to '\'',
            "'" to ',',
            "!" to '¡',
            "¡" to '!',
            "\"" to '„'
        )

        /**
         * Keys are lowercase letters. native is used as is for the Normal font, while surrogate
         * marks are appended to the font's own letter, with that plain letter put first. The
         * resulting lists hold 2 to 9 entries, which is the range popupLayout accepts, except 'l'
         * with a non-Normal font, which yields one entry and so gets no popup.
         */
        private val POPUPS: Map<Char, PopupOptions> = mapOf(
            'e' to PopupOptions(
                listOf("e", "è", "é", "ê", "ë", "ē", "ė", "ę"),
                listOf("\u0300", "\u0301", "\u0302", "\u0308", "\u0304", "\u0307", "\u0328")
            ),
            'y' to PopupOptions(listOf("y", "ÿ"), listOf("\u0308")),
            'u' to PopupOptions(
                listOf("u", "û", "ü", "ù", "ú", "ū"),
                listOf("\u0302", "\u0308", "\u0300", "\u0301", "\u0304")
            ),
            'i' to PopupOptions(
                listOf("i", "î", "ï", "í", "ī", "į", "ì"),
                listOf("\u0302", "\u0308", "\u0301", "\u0304", "\u0328", "\u0300")
            ),
            'o' to PopupOptions(
                listOf("o", "ô", "ö", "ò", "ó", "œ", "ø", "ō", "õ"),
                listOf("\u0302", "\u0308", "\u0300", "\u0301", "\u0304", "\u0303")
            ),
            'a' to PopupOptions(
                listOf("a", "à", "á", "â", "ä", "æ", "ã", "å", "ā"),
                listOf("\u0300", "\u0301", "\u0302", "\u0308", "\u0303", "\u030A", "\u0304")
            ),
            's' to PopupOptions(
                listOf("s", "ś", "š"),
                listOf("\u0301", "\u030C")
            ),
            'l' to PopupOptions(
                listOf("l", "ł"),
                listOf()
            ),
            'z' to PopupOptions(
                listOf("z", "ž", "ź", "ż"),
                listOf("\u030C", "\u0301", "\u0307")
            ),
            'c' to PopupOptions(
                listOf("c", "ç", "ć", "č"),
                listOf("\u0327", "\u0301", "\u030C")
            ),
            'n' to PopupOptions(
                listOf("n", "ñ", "ń"),
                listOf("\u0303", "\u0301")
            )
        )
    }

    // native: precomposed letters; surrogate: combining marks appended to the font's letter
    private class PopupOptions(val native: List<String>, val surrogate: List<String>)

    /**
     * Shared by every onDrawSymbol call, which resets textSize for each key.
     */
    private val paint = Paint()

    /**
     * Taken from each side of a key, so the usable text width is key.width minus twice this value.
     */
    private val paddingHorizontal = resources.getDimension(R.dimen.key_inset_horizontal) +
            resources.getDimension(R.dimen.key_padding_horizontal)

    /**
     * Empty on the main keyboard and non-empty only on a popup view, where it decides what onDraw
     * labels.
     */
    private var popupSymbols: List<String> = emptyList()

    /**
     * This view's position in its window, filled in onLongPress just before the popup is shown.
     */
    private val windowOffset = IntArray(2)
    /**
     * The popup content's position relative to this view plus windowOffset. It is set only after
     * the popup's first layout.
     */
    private val windowPopupOffset = IntArray(2)
    /**
     * Non-null exactly while a popup is open; onTouchEvent clears it on release.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Read on every use, so a font change shows at the next draw; the layout editor gets Normal
     * instead of asking FontsApp.
     */
    private val currentFont: Font
        get() {
            return if (isInEditMode)
                Normal()
            else
                FontsApp.get(context).fontService.currentFont
        }

    init {
        // Centre alignment makes the x passed to drawText the key's horizontal centre.
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#252525")
        paint.typeface = Typeface.DEFAULT
    }

    override fun onLongPress(popupKey: Keyboard.Key): Boolean {
        // Only one popup at a time; a long press while one is open falls through to the default
        // handling.
        if (popupWindow == null) {

            val keys = keyPopupSymbols(popupKey)
            // Non-letters, letters without popups and fonts without popup support give fewer than
            // two symbols.
            if (keys.size <= 1) return super.onLongPress(popupKey)

            val popupView: GardaZoView = LayoutInflater
                .from(context).inflate(R.layout.keyboard_popup_layout, null) as GardaZoView
            popupView.clipToOutline = true
            val layout = popupLayout(keys.size)
            popupView.keyboard = GardaZo(context, layout, false)
            // Bounded by this view's size; measuredHeight is needed below to place the popup above
            // the key.
            popupView.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
            // Only onText reaches this view's listener; all other popup key events are dropped.
            popupView.setOnKeyboardActionListener(object : OnKeyboardActionListener {
                override fun onText(text: CharSequence?) {
                    this@GardaZoView.onKeyboardActionListener?.onText(text)
                }

                override fun onKey(primaryCode: Int, keyCodes: IntArray?) {}
                override fun onPress(primaryCode: Int) {}
                override fun onRelease(primaryCode: Int) {}
                override fun swipeDown() {}
                override fun swipeLeft() {}
                override fun swipeRight() {}
                override fun swipeUp() {}
            })
            // Makes the popup's onDraw label its keys with these symbols instead of font letters.
            popupView.popupSymbols = keys
            popupWindow = PopupWindow(context).also { popup ->
                popup.setBackgroundDrawable(null)
                popup.contentView = popupView
                popup.isAttachedInDecor = false
                popup.elevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
                )
                // Once laid out, remember where the popup sits relative to this view's window
                popup.contentView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on first call so the offset is computed once per popup.
                            popup.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val contentLocation = IntArray(2)
                            popup.contentView.getLocationOnScreen(contentLocation)
                            val ownLocation = IntArray(2)
                            getLocationOnScreen(ownLocation)
                            windowPopupOffset[0] =
                                contentLocation[0] - ownLocation[0] + windowOffset[0]
                            windowPopupOffset[1] =
                                contentLocation[1] - ownLocation[1] + windowOffset[1]
                        }
                    })
            }

            // Window coordinates put the popup's bottom edge on the key's top edge: windowOffset y
            // 1200, key.y 100 and popup height 150 give y = 1150.
            getLocationInWindow(windowOffset)
            val x = windowOffset[0] + popupKey.x
            val y = windowOffset[1] + popupKey.y - popupView.measuredHeight
            popupWindow!!.showAtLocation(this, 0, x, y)
            return true
        }

        return super.onLongPress(popupKey)
    }

    /**
     * Only codes from 'a' to 'z' qualify. For a non-Normal font, 'e' with letter L gives [L,
     * L+U+0300, …], eight entries.
     */
    private fun keyPopupSymbols(key: Keyboard.Key): List<String> {
        val firstCode = key.codes.first()
        if (('a'.code <= firstCode) && (firstCode <= 'z'.code)) {

            val keyChar = key.codes.first().toChar()
            if (!currentFont.supportPopup || !POPUPS.containsKey(keyChar)) return emptyList()

            val popupOptions = POPUPS[keyChar]
                ?: error("Cannot find $keyChar in the allowed popups")

            // An exact class match, so a subclass of Normal takes the surrogate branch.
            return if (currentFont::class == Normal::class)
                popupOptions.native
            else {
                val letter = currentFont.letter(key.codes.first(), false).toString()
                listOf(letter) + popupOptions.surrogate.map { letter + it }
            }
        } else
            return emptyList()
    }

    private fun popupLayout(keysCount: Int): Int {
        // One symbol is filtered out in onLongPress; any count above nine throws.
        return when (keysCount) {
            2 -> R.xml.popup_two_symbols
            3 -> R.xml.popup_three_symbols
            4 -> R.xml.popup_four_symbols
            5 -> R.xml.popup_five_symbols
            6 -> R.xml.popup_six_symbols
            7 -> R.xml.popup_seven_symbols
            8 -> R.xml.popup_eight_symbols
            9 -> R.xml.popup_nine_symbols
            else -> throw RuntimeException("Unsupported number of keys for popup")
        }
    }

    // While a popup is shown, touches are forwarded to it in its own coordinates
    override fun onTouchEvent(me: MotionEvent): Boolean {
        if (popupWindow != null) {
            // The release is delivered to the popup as ACTION_UP so it acts on the key under the
            // finger, then the popup is closed.
            if (me.action == MotionEvent.ACTION_POINTER_UP || me.action == MotionEvent.ACTION_UP) {
                val event = translateToPopupCoordinates(me, MotionEvent.ACTION_UP)
                popupWindow!!.contentView.onTouchEvent(event)
                event.recycle()
                popupWindow!!.dismiss()
                popupWindow = null
                return true
            } else if (me.action == MotionEvent.ACTION_MOVE) {
                // Moves made before the popup is attached are swallowed rather than passed to this
                // keyboard.
                if (!popupWindow!!.contentView.isAttachedToWindow)
                    return true
                // Each move reaches the popup as a fresh ACTION_DOWN at the finger's translated
                // position.
                val event = translateToPopupCoordinates(me, MotionEvent.ACTION_DOWN)
                popupWindow!!.contentView.onTouchEvent(event)
                event.recycle()
                return true
            }
        }

        return super.onTouchEvent(me)
    }

    /**
     * This subtracts the popup's offset from this view. With the popup 50 px above the view, me.y
     * 180 becomes 230, which is then clamped to height-1 (149 for a 150 px popup), so dragging
     * below the popup keeps its bottom row selected. x is not clamped.
     */
    private fun translateToPopupCoordinates(me: MotionEvent, action: Int): MotionEvent {
        return MotionEvent.obtain(
            me.downTime,
            me.eventTime,
            action,
            me.x - windowPopupOffset[0] + windowOffset[0],
            min(
                me.y - windowPopupOffset[1] + windowOffset[1],
                (popupWindow!!.contentView.height - 1).toFloat()
            ),
            me.metaState
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Symbol layouts skip custom drawing and keep the default labels. Any keyboard that is not
        // a GardaZo throws here.
        if ((keyboard as GardaZo).xmlLayoutResId == R.xml.symbols ||
            (keyboard as GardaZo).xmlLayoutResId == R.xml.symbols_shift
        )
            return

        val keys = keyboard.keys
        // The popup view draws its given symbols, and the main keyboard draws font letters.
        if (popupSymbols.isEmpty()) {
            onDrawFontSymbols(canvas, keys)
        } else {
            onDrawPopupSymbols(canvas, keys, popupSymbols)
        }
    }

    private fun onDrawPopupSymbols(canvas: Canvas, keys: List<Keyboard.Key>, popupSymbols: List<String>) {
        // Each popup layout must have exactly one key per symbol.
        if (popupSymbols.size != keys.size)
            throw RuntimeException(
                "Number of keys = ${keys.size} is different from " +
                        "number of symbols for popup = ${popupSymbols.size}"
            )
        for ((i, key) in keys.withIndex()) {
            onDrawSymbol(canvas, key, popupSymbols[i])
        }
    }

    private fun onDrawFontSymbols(canvas: Canvas, keys: List<Keyboard.Key>) {
        for (key in keys) {
            val letter = currentFont.letter(key.codes.first(), isShifted)
            val upsideDown = currentFont.isUpsideDown
            val label = key.label
            // Rewriting codes on every draw keeps a punctuation key's output matching its drawn
            // glyph; for example, '?' sends '¿' while the font is upside down and '?' again
            // afterwards.
            if (UPSIDES.containsKey(label)) {
                if (upsideDown) {
                    key.codes = intArrayOf(UPSIDES[key.label]!!.code)
                } else {
                    key.codes = intArrayOf(key.label[0].code)
                }
            }
            // A null letter leaves the key with only what super.onDraw drew.
            letter?.let {
                onDrawSymbol(canvas, key, letter)
            }
        }
    }

    private fun onDrawSymbol(canvas: Canvas, key: Keyboard.Key, symbol: CharSequence) {
        // Stores the drawn symbol as the key's text, so the key's text follows the label.
        key.text = symbol.toString()
        // Upside down, punctuation keys draw their first code, which is the swapped character.
        val symbolStr = if (currentFont.isUpsideDown && UPSIDES.containsKey(key.label)) {
            key.codes.first().toChar().toString()
        } else {
            symbol.toString()
        }
        // Scaled by the font's own factor before any fitting.
        val defaultTextSize = mKeyTextSize * currentFont.sizeFactorKeys
        paint.textSize = defaultTextSize
        val measuredWidth = paint.measureText(symbolStr)
        // Shrink the text so it fits inside the key's horizontal padding
        if (measuredWidth > key.width - 2 * paddingHorizontal)
            paint.textSize =
                paint.textSize * ((key.width - 2 * paddingHorizontal) / measuredWidth)
        else
            paint.textSize = defaultTextSize

        // Adding half of (textSize − descent) to the key's vertical centre places the baseline so
        // the glyph sits roughly centred.
        canvas.drawText(
            symbolStr,
            key.x + key.width / 2.0f,
            key.y + key.height / 2.0f + (paint.textSize - paint.descent()) / 2,
            paint
        )
    }
}
