/*
 * Draws a keyboard whose key labels come from the selected font's symbols. On a long press of a
 * letter key it opens a second instance of itself inside a PopupWindow that shows accent variants.
 * onLongPress picks the symbols, chooses a popup layout by how many there are, and places the
 * popup above the key. While the popup is open, onTouchEvent forwards release and move events to
 * it through createAdjustedEvent, using windowLocation and popupLocation that onLongPress and a
 * one-shot layout listener fill in. A popup instance is marked by a non-empty popupSymbols, which
 * changes how it draws and releases keys, and its listener passes only onText back to the main
 * view's listener.
 */
package com.gardazo.fonts.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import com.gardazo.fonts.FontsApp
import com.gardazo.fonts.GardaZo
import com.gardazo.fonts.R
import com.gardazo.fonts.font.Font
import com.gardazo.fonts.font.Normal
import com.gardazo.fonts.font.NormalRussian
import ime.ImeSubtype as LanguageItem
import com.gardazo.fonts.ime.LanguageItems
import com.gardazo.fonts.input.helper.DefaultKeyboardHelper
import com.gardazo.fonts.input.helper.KeyboardHelper
import com.gardazo.fonts.input.view.BaseKeyboardView
import com.gardazo.fonts.input.view.BaseKeyboardView.OnKeyboardActionListener
import com.gardazo.fonts.input.view.PreviewKeyboardHelper
import com.gardazo.fonts.keyboard.Keyboard.Key
import com.gardazo.fonts.keyboard.KeyboardConfig
import s.a.a.d

class GardaZoView(context: Context, attrs: AttributeSet) : BaseKeyboardView(context, attrs) {
    /**
     * Non-null only while a long-press popup is open. onTouchEvent routes touches to it while set,
     * and both a release and closing() clear it.
     */
    var popupWindow: PopupWindow? = null

    val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = Typeface.DEFAULT
    }

    /**
     * Uses a preview helper in edit mode and otherwise a DefaultKeyboardHelper bound to this view.
     * It receives key press and release callbacks and is dismissed on long press and on closing.
     */
    val keyboardHelper: KeyboardHelper

    val keyboardIcon: Drawable = context.getDrawable(R.drawable.ic_baseline_keyboard_14)!!
    val keyboardIconPaddingY: Int
    val keyboardIconPaddingX: Int
    val settingsIcon: Drawable = context.getDrawable(R.drawable.ic_baseline_settings_14)!!
    val settingsIconPaddingY: Int
    val settingsIconPaddingX: Int

    val normalFont = Normal()
    /**
     * Symbols this instance shows as a popup; stays empty for the main keyboard. When non-empty,
     * onDraw labels keys from this list by index and onRelease sends nothing to keyboardHelper.
     */
    var popupSymbols: List<String> = emptyList()
    /**
     * This view's position in its window, filled in onLongPress just before the popup is shown and
     * reused by createAdjustedEvent.
     */
    val windowLocation = IntArray(2)
    /**
     * Set by the popup's layout listener to the popup content's screen position, minus this view's
     * screen position, plus windowLocation.
     */
    val popupLocation = IntArray(2)

    /**
     * Horizontal key inset plus key padding, kept free on each side of a label.
     */
    val labelPadding: Float

    init {
        // Edit mode has no IME services, so a fixed English QWERTY keyboard and a preview helper
        // are used instead.
        if (isInEditMode) {
            keyboardHelper = PreviewKeyboardHelper()
            keyboard = GardaZo(context, R.xml.keyboard_layout_en_qwerty, KeyboardConfig.DEFAULT)
        } else {
            keyboardHelper = DefaultKeyboardHelper(context, this)
        }

        keyboardIcon.setBounds(0, 0, keyboardIcon.intrinsicWidth, keyboardIcon.intrinsicHeight)
        keyboardIconPaddingY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        keyboardIconPaddingX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()

        settingsIcon.setBounds(0, 0, settingsIcon.intrinsicWidth, settingsIcon.intrinsicHeight)
        settingsIconPaddingY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        settingsIconPaddingX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()

        textPaint.color = keyboardHelperColor

        labelPadding = resources.getDimension(R.dimen.key_inset_horizontal) + resources.getDimension(R.dimen.key_padding_horizontal)
    }

    /**
     * Clearing popupWindow means later touches go straight to the base class instead of being
     * forwarded.
     */
    override fun closing() {
        keyboardHelper.dismiss()
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onPress(key: Key) {
        keyboardHelper.onKeyPressed(key)
    }

    @SuppressLint("InflateParams")
    override fun onLongPress(popupKey: Key): Boolean {
        keyboardHelper.dismiss()

        // If the outer listener consumes the long press, no popup is opened.
        if (onKeyboardActionListener?.onLongPress(popupKey.codes[0]) == true) {
            return true
        }

        // Only one popup can be open at a time, so a second long press while one is open reports
        // the press as unhandled.
        if (popupWindow != null) {
            return false
        }

        val imeSubtype = currentImeSubtype
        val font = currentFont

        val keyChar = popupKey.codes.first()
        val symbols = when (keyChar) {
            // Only key codes 97..140 have popups
            in 97..140 -> {
                // This char is used as the key into the popup table. For example, code 97 gives
                // 'a'. It is shadowed here so the Russian branch can replace it.
                var keyChar = keyChar.toChar()

                if (!font.supportsPopups()) {
                    return false
                }

                // On the Russian layout the lookup uses the key's popupCharacter rather than the
                // char derived from its code.
                if ((keyboard as GardaZo).layoutId == R.xml.keyboard_layout_ru_qwerty) {
                    keyChar = popupKey.popupCharacter
                }

                // A Russian subtype falls back to the English popup table when the font name does
                // not contain "Russian".
                val supportedImeSubtype = if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY && !font.name.contains("Russian")) {
                    LanguageItem.ENGLISH_US_QWERTY
                } else {
                    imeSubtype
                }

                // A subtype with no table throws, whereas a missing character only yields an empty
                // list below.
                val keyPopups = LanguageItems.popups[supportedImeSubtype.id]
                    ?: throw IllegalArgumentException("IME $supportedImeSubtype is not configured for handling popups")

                val symbols = keyPopups[keyChar]

                when {
                    symbols == null -> {
                        d.a("Following char is missing in the popups: $keyChar")
                        emptyList()
                    }
                    // Normal and NormalRussian fonts use the table's characters as they are. Other
                    // fonts take their unshifted symbol for the key and append each accent to it.
                    // With two accents this gives three entries, with the bare symbol first.
                    listOf(Normal::class, NormalRussian::class).contains(font::class) -> {
                        symbols.characters
                    }
                    else -> {
                        val normalSymbol = font.getSymbol(popupKey.codes.first(), currentImeSubtype, false).toString()
                        listOf(normalSymbol) + symbols.accents.map {
                            normalSymbol + it
                        }
                    }
                }
            }
            else -> emptyList()
        }

        // With zero or one symbol there is nothing to choose from, so the long press is reported
        // as unhandled.
        if (symbols.count() <= 1) {
            return false
        }

        val context = context
        val popupKeyboardView =
            LayoutInflater.from(context).inflate(R.layout.keyboard_popup_layout, null) as GardaZoView
        popupKeyboardView.clipToOutline = true

        val keyboardLayoutProvider = FontsApp.get(context).keyboardLayoutProvider
        val popupLayout = keyboardLayoutProvider.value

        // Each count from 2 to 9 has its own popup layout, and any larger count throws.
        val layoutId = when (symbols.count()) {
            2 -> R.xml.popup_two_symbols
            3 -> R.xml.popup_three_symbols
            4 -> R.xml.popup_four_symbols
            5 -> R.xml.popup_five_symbols
            6 -> R.xml.popup_six_symbols
            7 -> R.xml.popup_seven_symbols
            8 -> R.xml.popup_eight_symbols
            9 -> R.xml.popup_nine_symbols
            else -> throw IllegalArgumentException("Unsupported number of keys for popup")
        }
        popupKeyboardView.keyboard = popupLayout.getKeyboard(layoutId)

        // The popup is measured within this view's bounds so that measuredHeight is known when the
        // popup's y position is computed below.
        popupKeyboardView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )

        // Only onText is forwarded, so the main view's listener sees the popup's text output and
        // none of its key events.
        popupKeyboardView.onKeyboardActionListener = object : OnKeyboardActionListener {
            override fun onText(text: CharSequence) {
                // Send the result to the main keyboard view's listener
                this@GardaZoView.onKeyboardActionListener?.onText(text)
            }

            override fun onPress(primaryCode: Int) {
                // Do nothing
            }

            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                // Do nothing
            }

            override fun onLongPress(primaryCode: Int): Boolean {
                // Do nothing
                return false
            }

            override fun swipeDown() {
                // Do nothing
            }

            override fun swipeLeft() {
                // Do nothing
            }

            override fun onRelease(primaryCode: Int) {
                // Do nothing
            }

            override fun swipeRight() {
                // Do nothing
            }

            override fun swipeUp() {
                // Do nothing
            }
        }

        // A non-empty popupSymbols is what makes the popup instance draw these symbols and skip
        // helper releases.
        popupKeyboardView.popupSymbols = symbols

        val popupWindow = PopupWindow(context).apply {
            setBackgroundDrawable(null)
            contentView = popupKeyboardView
            isAttachedInDecor = false
            elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        }

        // Screen positions are only valid after the popup has been laid out. The listener removes
        // itself first, so it runs once per popup.
        popupWindow.contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                popupWindow.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val popupContentLocation = IntArray(2)
                popupWindow.contentView.getLocationOnScreen(popupContentLocation)
                val popupKeyboardLocation = IntArray(2)
                getLocationOnScreen(popupKeyboardLocation)

                // Update the popup location
                popupLocation[0] = popupContentLocation[0] - popupKeyboardLocation[0] + windowLocation[0]
                popupLocation[1] = popupContentLocation[1] - popupKeyboardLocation[1] + windowLocation[1]
            }
        })

        // The y position subtracts the popup's height so its bottom edge sits at the key's top.
        // For example, window y 0, key y 200 and popup height 150 give y 50.
        this.getLocationInWindow(windowLocation)
        val x = windowLocation[0] + popupKey.x
        val y = windowLocation[1] + popupKey.y - popupKeyboardView.measuredHeight
        // The popup is stored before it is shown so that onTouchEvent starts forwarding from the
        // next event.
        this.popupWindow = popupWindow
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, x, y)

        return true
    }

    override fun onRelease(key: Key) {
        // A non-blank label takes priority. Otherwise fonts that ask for normal symbols use the
        // unshifted Normal glyph, and all other fonts use their own symbol with the current shift
        // state.
        val text = when {
            !key.label.isNullOrBlank() -> key.label
            currentFont.useNormalFontForSymbols() -> normalFont.getSymbol(key.codes.first(), currentImeSubtype, false)
            else -> currentFont.getSymbol(key.codes.first(), currentImeSubtype, isShifted)
        }

        // Nothing reaches keyboardHelper when the text is null or when this instance is a popup.
        if (text != null && popupSymbols.isEmpty()) {
            keyboardHelper.onKeyReleased(key, text)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Casts assume the keyboard is a GardaZo.
        val keyboardLayoutId = (keyboard as GardaZo).layoutId

        // Keyboard icon on the first key with code -101
        keyboard.keys.firstOrNull {
            it.codes != null && it.codes.isNotEmpty() && it.codes[0] == -101
        }?.also {
            canvas.save()
            // Places the icon at the key's top-right corner, inset by the pixel paddings. For
            // example, key x 0, width 100, icon width 14 and padding 4 give a left edge of 82.
            canvas.translate(it.x.toFloat() + it.width - keyboardIcon.intrinsicWidth - keyboardIconPaddingX, it.y.toFloat() + keyboardIconPaddingY)
            keyboardIcon.draw(canvas)
            canvas.restore()
        }

        // Settings icon on the last comma key
        keyboard.keys.lastOrNull {
            it.label == ","
        }?.also {
            canvas.save()
            canvas.translate(it.x.toFloat() + it.width - settingsIcon.intrinsicWidth - settingsIconPaddingX, it.y.toFloat() + settingsIconPaddingY)
            settingsIcon.draw(canvas)
            canvas.restore()
        }

        // Symbol layouts keep their own labels
        val symbols = when (keyboardLayoutId) {
            // This returns after the icons are drawn, so symbol layouts get no font labels and no
            // popup labels.
            R.xml.symbols, R.xml.symbols_shift -> return
            else -> popupSymbols
        }

        if (symbols.isNotEmpty()) {
            val keys = keyboard.keys
            // A popup layout must have exactly one key per symbol, otherwise drawing throws.
            if (symbols.count() != keys.count()) {
                throw RuntimeException("Number of keys = ${keys.count()} is different from number of symbols for popup = ${symbols.count()}")
            }
            keys.forEachIndexed { i, key ->
                drawKeyLabel(canvas, key, symbols[i])
            }
            return
        }

        val keys = keyboard.keys
        val imeSubtype = currentImeSubtype
        keys.forEach { key ->
            val symbol = currentFont.getSymbol(key.codes.first(), imeSubtype, isShifted)
            val useNormalFont = currentFont.useNormalFontForSymbols()

            // Drawing rewrites key.codes for labels found in alternateSymbols. With a normal-font
            // font, "?" gets the code of '¿'; otherwise the key gets its label's own first
            // character code. Later presses see whatever codes the last draw set.
            if (alternateSymbols.containsKey(key.label)) {
                key.codes = if (useNormalFont) {
                    intArrayOf(alternateSymbols[key.label]!!.toInt())
                } else {
                    intArrayOf(key.label[0].toInt())
                }
            }

            // Keys whose font symbol is null are left without a drawn label.
            if (symbol != null) {
                drawKeyLabel(canvas, key, symbol)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(me: MotionEvent): Boolean {
        if (popupWindow != null) {
            // The release is handed to the popup as ACTION_UP in its own coordinates before the
            // popup is dismissed, so the popup can act on the key under the finger.
            if (me.action == MotionEvent.ACTION_POINTER_UP || me.action == MotionEvent.ACTION_UP) {
                val upEvent = createAdjustedEvent(me, MotionEvent.ACTION_UP)
                popupWindow!!.contentView.onTouchEvent(upEvent)
                upEvent.recycle()
                popupWindow!!.dismiss()
                popupWindow = null
                return true // Stop processing this event
            } else if (me.action == MotionEvent.ACTION_MOVE) {
                if (!popupWindow!!.contentView.isAttachedToWindow) {
                    // The popup content is not attached yet
                    return true
                }
                // The popup receives each move as a down event
                val moveEvent = createAdjustedEvent(me, MotionEvent.ACTION_DOWN)
                popupWindow!!.contentView.onTouchEvent(moveEvent)
                moveEvent.recycle()
                return true
            }
        }

        // Touches are always reported as consumed, whether or not a popup is open.
        super.onTouchEvent(me)
        return true
    }

    fun drawKeyLabel(canvas: Canvas, key: Key, symbol: CharSequence) {
        // key.text keeps the font symbol even when the visible text comes from the Normal font.
        key.text = symbol.toString()
        val text = if (currentFont.useNormalFontForSymbols()) {
            normalFont.getSymbol(key.codes.first(), currentImeSubtype, false).toString()
        } else {
            symbol.toString()
        }

        // Labels are shrunk to fit the key. For example, width 100 and labelPadding 10 leave 80
        // pixels; a label measuring 120 at size 30 drops to 30 × 80 / 120 = 20.
        val textSize = currentFont.textSizeMultiplier() * labelTextSize
        textPaint.textSize = textSize
        val size = textPaint.measureText(text)
        if (size > key.width - labelPadding * 2) {
            textPaint.textSize = (key.width - labelPadding * 2) / size * textPaint.textSize
        } else {
            textPaint.textSize = textSize
        }

        // The baseline sits at the key's vertical centre, shifted down by half of the text size
        // minus the descent, so the glyph appears roughly centred.
        canvas.drawText(text, key.x + key.width / 2f, key.y + key.height / 2f + (textPaint.textSize - textPaint.descent()) / 2f, textPaint)
    }

    // Maps a touch event of this view to the popup keyboard's coordinates
    fun createAdjustedEvent(me: MotionEvent, action: Int): MotionEvent {
        // The y value is clamped to the content height minus 1, so a finger below the popup still
        // lands on its bottom row.
        return MotionEvent.obtain(
            me.downTime,
            me.eventTime,
            action,
            me.x - popupLocation[0] + windowLocation[0],
            minOf(
                me.y - popupLocation[1] + windowLocation[1],
                popupWindow!!.contentView.height.toFloat() - 1
            ),
            me.metaState
        )
    }

    /**
     * This is read on every access, so a font change takes effect at the next draw or key event.
     * Edit mode builds a new Normal each time.
     */
    private val currentFont: Font
        get() = if (isInEditMode) Normal() else {
            FontsApp.get(context).fontRepository.value.getSelectedFont()
        }

    private val currentImeSubtype: LanguageItem
        get() {
            return if (isInEditMode) {
                LanguageItem.ENGLISH_US_QWERTY
            } else {
                FontsApp.get(context).getImeSubtypeRepository().getCurrentImeSubtype()
            }
        }

    companion object {
        /**
         * All pairs map both ways except the double quote, which maps to '„' with no reverse
         * entry. onDraw uses these entries to rewrite key codes.
         */
        val alternateSymbols = mapOf(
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
    }
}
