/*
 * Draws a keyboard whose key labels come from the currently selected font, and shows long-press
 * popups of alternative symbols. Each popup is a second instance of this same view hosted in a
 * PopupWindow. While a popup is open, this view's touch events are translated into the popup's
 * coordinates and forwarded to it, and a release dismisses it. A non-empty popupSymbols marks an
 * instance as a popup: it suppresses key previews and makes onDraw label keys from that list
 * instead of the font. popupOffset is filled by a layout listener once the popup is laid out, and
 * windowLocation is filled just before the popup is shown.
 */
package com.gardazo.fonts.legacy.ui.view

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
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.gardazo.fonts.R
import com.gardazo.fonts.legacy.font.Font
import com.gardazo.fonts.legacy.font.Normal
import com.gardazo.fonts.legacy.font.NormalRussian
import h6.GardaZo
import h6.FontService
import hj.Logger
import kd.RemoteConfig
import l8.toKeyboardSettings
import nb.PreviewInputHandler
import o6.Keyboard
import o6.KeyboardLayout
import o6.Keyboards
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ime.ImeSubtype
import p6.ImeSubtypes
import s5.KeyboardSettings
import x7.AppPreferences
import a9.DefaultInputHandler
import a9.InputHandler
import kotlin.math.min

class GardaZoView(context: Context, attrs: AttributeSet) : BaseKeyboardView(context, attrs),
    KoinComponent {
    private val fontService: FontService by inject()
    private val appPreferences: AppPreferences by inject()
    val keyboards: Keyboards by inject()
    private val remoteConfig: RemoteConfig by inject()
    /**
     * Right-to-left fonts are never used for previews or drawn text; this Normal mapping is used
     * instead.
     */
    private val normalFont = Normal()
    /**
     * Re-read on every access, so a font change shows on the next draw without rebuilding the
     * view.
     */
    private val currentFont: Font
        get() = if (isInEditMode) Normal() else fontService.currentFont()
    /**
     * On a popup instance this holds one label per key, in key order. On the main view it stays
     * empty, because onLongPress shadows it with a local of the same name.
     */
    private var popupSymbols: List<String> = emptyList()
    /**
     * Non-null while a popup is showing. onLongPress refuses to open a second one, and
     * onTouchEvent routes events to it.
     */
    private var popupWindow: PopupWindow? = null

    private val currentImeSubtype: ImeSubtype
        get() = if (isInEditMode) ImeSubtype.ENGLISH_US_QWERTY else appPreferences.currentImeSubtype()

    /**
     * Re-derived from remote config on every access, including once per onDraw.
     */
    private val keyboardSettings: KeyboardSettings
        get() = remoteConfig.toKeyboardSettings()

    // location of this view inside its window
    private val windowLocation = intArrayOf(0, 0)
    // location of the popup content in this view's window coordinates
    private val popupOffset = IntArray(2)
    /**
     * Shared by every label draw; drawKeyLabel overwrites textSize for each key.
     */
    private val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = Typeface.DEFAULT
    }
    private val inputHandler: InputHandler

    private val keyboardIcon: Drawable
    private val keyboardIconTopPadding: Int
    private val keyboardIconEndPadding: Int

    private val settingsIcon: Drawable
    private val settingsIconTopPadding: Int
    private val settingsIconEndPadding: Int

    /**
     * Space kept free on each side of a label inside its key, in pixels.
     */
    private val textHorizontalPadding: Float

    /**
     * In edit mode a preview handler and a fixed English QWERTY keyboard are used, and the font
     * and subtype getters avoid the injected services.
     */
    init {
        if (isInEditMode) {
            inputHandler = PreviewInputHandler()
            keyboard = GardaZo(context, R.xml.keyboard_layout_en_qwerty, KeyboardLayout.DEFAULT)
        } else {
            inputHandler = DefaultInputHandler(context, this)
        }

        // The !! makes a missing drawable fail construction. Bounds are set once to the intrinsic
        // size, so drawing only needs a canvas translation.
        keyboardIcon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_keyboard_14)!!
        keyboardIcon.setBounds(0, 0, keyboardIcon.intrinsicWidth, keyboardIcon.intrinsicHeight)
        // 4dp converted to pixels and truncated; for example, density 2.75 gives 11.
        keyboardIconTopPadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            )
                .toInt()
        keyboardIconEndPadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            )
                .toInt()

        settingsIcon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_settings_14)!!
        settingsIcon.setBounds(0, 0, settingsIcon.intrinsicWidth, settingsIcon.intrinsicHeight)
        settingsIconTopPadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            )
                .toInt()
        settingsIconEndPadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            )
                .toInt()

        textPaint.color = keyTextColor

        val keyHorizontalInset = resources.getDimension(R.dimen.key_inset_horizontal)
        val keyHorizontalPadding = resources.getDimension(R.dimen.key_padding_horizontal)
        textHorizontalPadding = keyHorizontalInset + keyHorizontalPadding
    }

    /**
     * The order matters: previews are dismissed first, then the listener may consume the long
     * press, then an open popup blocks a new one.
     */
    @SuppressLint("InflateParams")
    override fun onLongPress(popupKey: Keyboard.Key): Boolean {
        inputHandler.dismissPreviews()
        if (onKeyboardActionListener?.onKeyLongPress(popupKey.codes[0]) == true) {
            return true
        }
        if (popupWindow != null) {
            return false
        }

        // only keys whose first code lies in this range get popups
        val popupSymbols = if (popupKey.codes.first() in 97 until 141) {
            if (!currentFont.isAlphabetic) listOf()
            else {
                // On the Russian layout the key's popupChar is the lookup key; on other layouts it
                // is the first code as a char.
                val char = if ((keyboard as GardaZo).layoutResId == R.xml.keyboard_layout_ru_qwerty)
                    popupKey.popupChar else popupKey.codes.first().toChar()
                // A Russian subtype with a font whose name lacks "Russian" falls back to the
                // English popup table.
                val imeSubtype = if (currentImeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY && !currentFont.name.contains("Russian")) {
                    ImeSubtype.ENGLISH_US_QWERTY
                } else {
                    currentImeSubtype
                }
                // A subtype with no table throws. A char missing from the table is logged and
                // yields an empty list, so no popup opens.
                val popups = ImeSubtypes.popups[imeSubtype.id]
                    ?: throw IllegalArgumentException("IME $imeSubtype is not configured for handling popups")

                val uniquePopups = popups[char]

                if (uniquePopups == null) {
                    Logger.log("Following char is missing in the popups: $char")
                    listOf()
                } else {
                    // Normal fonts use the table's symbols as they are. Other fonts use the key's
                    // styled glyph, then that glyph plus each suffix; for example, glyph "X" with
                    // suffixes "a" and "b" gives "X", "Xa", "Xb" and the three-symbol layout.
                    // Styling uses currentImeSubtype, not the fallback, and is unshifted.
                    when (currentFont::class) {
                        Normal::class, NormalRussian::class -> uniquePopups.symbols
                        else -> {
                            val styled = currentFont.getCharacter(popupKey.codes.first(), currentImeSubtype, false).toString()
                            listOf(styled) +
                                uniquePopups.suffixes.map {
                                    styled + it
                            }
                        }
                    }
                }
            }
        } else {
            emptyList()
        }

        // A popup needs at least two choices; with zero or one, false is returned.
        if (popupSymbols.size <= 1) return false

        // The inflated layout's root must be a GardaZoView, or the cast throws.
        val keyboardPopupView = LayoutInflater.from(context).inflate(R.layout.keyboard_popup_layout, null) as GardaZoView
        keyboardPopupView.clipToOutline = true
        // The layout is chosen by symbol count, 2 to 9. Larger counts throw.
        keyboardPopupView.keyboard = keyboards.create(
            when (popupSymbols.size) {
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
        )
        // measure with MeasureSpec.AT_MOST to enable wrap-content
        keyboardPopupView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        // Only onText is forwarded to this view's listener. Every other callback from inside the
        // popup is ignored.
        keyboardPopupView.onKeyboardActionListener = object : BaseKeyboardView.KeyboardActionListener {
            override fun onText(text: CharSequence) {
                onKeyboardActionListener?.onText(text)
            }

            override fun onKey(primaryCode: Int) { /* do nothing */
            }

            override fun onPress() { /* do nothing */
            }

            override fun onRelease() { /* do nothing */
            }

            override fun onKeyRepeat(primaryCode: Int) { /* do nothing */
            }

            override fun onKeyLongPress(primaryCode: Int): Boolean {
                /* do nothing */
                return false
            }

            override fun onPopupShow() { /* do nothing */
            }

            override fun onPopupDismiss() { /* do nothing */
            }

            override fun onEnd() { /* do nothing */
            }
        }
        // This switches the popup's onDraw to these labels. Their count must equal the chosen
        // layout's key count, or onDraw throws.
        keyboardPopupView.popupSymbols = popupSymbols

        // compute popup offset after keyboardPopupView has rendered
        val window = PopupWindow(context).apply {
            setBackgroundDrawable(null)
            contentView = keyboardPopupView
            isAttachedInDecor = false
            elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                resources.displayMetrics
            )
            // The listener removes itself on first layout. It stores the content's screen position
            // relative to this view, shifted by windowLocation, which gives window coordinates.
            // Example: content at (300,900), keyboard at (0,1000) and windowLocation (0,50) give
            // an offset of (300,-50).
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val contentLocation = IntArray(2)
                    contentView.getLocationOnScreen(contentLocation)
                    val keyboardLocation = IntArray(2)
                    this@GardaZoView.getLocationOnScreen(keyboardLocation)
                    popupOffset[0] = contentLocation[0] - keyboardLocation[0] + windowLocation[0]
                    popupOffset[1] = contentLocation[1] - keyboardLocation[1] + windowLocation[1]
                }
            }
            contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        // Filled before x and y are computed. The layout listener and toPopupEvent read it later.
        getLocationInWindow(windowLocation)
        val x = windowLocation[0] + popupKey.x
        // Subtracting the measured height puts the popup's bottom edge at the key's top edge.
        val y = windowLocation[1] + popupKey.y - keyboardPopupView.measuredHeight
        // Assigned before showing, so the next touch events are routed to the popup.
        popupWindow = window
        window.showAtLocation(
            this@GardaZoView, Gravity.NO_GRAVITY,
            x, y
        )
        return true
    }

    /**
     * A non-blank label wins. Right-to-left fonts preview the unshifted Normal glyph, and other
     * fonts preview the current font's glyph using the shift state. Popup instances show no
     * preview.
     */
    override fun onKeyPreview(key: Keyboard.Key) {
        val text = when {
            !key.label.isNullOrBlank() -> key.label
            currentFont.isRightToLeft ->
                normalFont.getCharacter(key.codes.first(), currentImeSubtype, false)
            else ->
                currentFont.getCharacter(key.codes.first(), currentImeSubtype, isShifted)
        }
        if (text != null && popupSymbols.isEmpty()) {
            inputHandler.showPreview(key, text)
        }
    }

    override fun onCancel() {
        inputHandler.dismissPreviews()
    }

    override fun onKeyUp(key: Keyboard.Key) {
        inputHandler.hidePreview(key)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The cast throws if the keyboard is not a GardaZo.
        val keyboard = keyboard as GardaZo

        // The icon goes on the first key whose first code is -101, at its top-right corner, inset
        // by the paddings.
        if (keyboardSettings.showKeyboardIcon) {
            // the key with code -101 carries the keyboard icon
            val keyboardIconKey = keyboard
                .keys
                .firstOrNull {
                    val codes = it.codes
                    codes != null && codes.isNotEmpty() && codes[0] == -101
                }
            if (keyboardIconKey != null) {
                canvas.save()
                canvas.translate(
                    (keyboardIconKey.x + keyboardIconKey.width - keyboardIcon.intrinsicWidth - keyboardIconEndPadding).toFloat(),
                    (keyboardIconKey.y + keyboardIconTopPadding).toFloat()
                )
                keyboardIcon.draw(canvas)
                canvas.restore()
            }
        }

        // The settings icon goes on the last key labelled ",", whatever the remote settings say.
        val settingsIconKey = keyboard.keys.lastOrNull { key -> key.label == "," }
        if (settingsIconKey != null) {
            canvas.save()
            canvas.translate(
                (settingsIconKey.x + settingsIconKey.width - settingsIcon.intrinsicWidth - settingsIconEndPadding).toFloat(),
                (settingsIconKey.y + settingsIconTopPadding).toFloat()
            )
            settingsIcon.draw(canvas)
            canvas.restore()
        }

        // Symbol layouts keep only what the base class and the icons drew.
        when (keyboard.layoutResId) {
            R.xml.symbols, R.xml.symbols_shift -> return
        }

        if (popupSymbols.isNotEmpty()) {
            val keys = this.keyboard.keys
            // A mismatch between popup symbols and keys fails the draw itself.
            if (popupSymbols.size != keys.size) {
                throw RuntimeException(
                    "Number of keys = ${keys.size} is different from " +
                        "number of symbols for popup = ${popupSymbols.size}"
                )
            }
            for ((index, key) in keys.withIndex()) {
                drawKeyLabel(canvas, key, popupSymbols[index])
            }
        } else {
            val keys = this.keyboard.keys
            val currentImeSubtype = currentImeSubtype

            for (key in keys) {
                val text = currentFont.getCharacter(key.codes.first(), currentImeSubtype, isShifted)
                val rightToLeft = currentFont.isRightToLeft

                // Drawing also rewrites key codes for keys whose label is in punctuationPairs.
                // Right-to-left fonts get the paired char's code, so the "?" key sends '¿'. Other
                // fonts get the label's own first char back. Keys with other labels are untouched.
                if (rightToLeft && punctuationPairs.containsKey(key.label)) {
                    key.codes = intArrayOf(punctuationPairs[key.label]!!.code)
                } else if (!rightToLeft && punctuationPairs.containsKey(key.label)) {
                    key.codes = intArrayOf(key.label!![0].code)
                }
                if (text != null) {
                    drawKeyLabel(canvas, key, text)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(me: MotionEvent): Boolean {
        if (popupWindow != null) {
            if (me.action == MotionEvent.ACTION_POINTER_UP || me.action == MotionEvent.ACTION_UP) {
                val popupMe = toPopupEvent(me, MotionEvent.ACTION_UP)
                popupWindow!!.contentView.onTouchEvent(popupMe)
                popupMe.recycle()
                popupWindow!!.dismiss()
                popupWindow = null
                return true
            } else if (me.action == MotionEvent.ACTION_MOVE) {
                // Moves that arrive before the popup content is attached are consumed without
                // being forwarded.
                if (!popupWindow!!.contentView.isAttachedToWindow) {
                    return true
                }
                val popupMe = toPopupEvent(me, MotionEvent.ACTION_DOWN)
                popupWindow!!.contentView.onTouchEvent(popupMe)
                popupMe.recycle()
                return true
            } else if (me.action == MotionEvent.ACTION_CANCEL) {
                popupWindow!!.dismiss()
                popupWindow = null
            }
        }
        super.onTouchEvent(me)
        return true
    }

    /**
     * The label is stored in key.text. Right-to-left fonts draw the Normal glyph for the key's
     * code instead of the label.
     */
    fun drawKeyLabel(canvas: Canvas, key: Keyboard.Key, label: CharSequence) {
        key.text = label.toString()
        val text = if (currentFont.isRightToLeft) normalFont.getCharacter(key.codes.first(), currentImeSubtype, false).toString() else label.toString()
        val originalTextSize = keyTextSize * currentFont.widthScale
        textPaint.textSize = originalTextSize
        val textWidth = textPaint.measureText(text)

        // Text too wide for the key is scaled down in proportion. Example: a key 100 wide with
        // padding 10 on each side allows 80; text measuring 120 at size 30 is set to size 20.
        val maxTextWidth = key.width - 2 * textHorizontalPadding
        if (textWidth > maxTextWidth) {
            textPaint.textSize = maxTextWidth / textWidth * textPaint.textSize
        } else {
            textPaint.textSize = originalTextSize
        }

        val centerX = key.x + key.width / 2f
        // Adding half of (textSize minus descent) to the key's centre moves the baseline down, so
        // the glyphs sit roughly centred vertically.
        val centerY = key.y + key.height / 2f + (textPaint.textSize - textPaint.descent()) / 2
        canvas.drawText(
            text,
            centerX, centerY, textPaint
        )
    }

    /**
     * Maps an event into the popup content's coordinates. With offset (300,-50), windowLocation
     * (0,50) and an event at (320,10), the result is (20,110). y is then capped at content height
     * minus 1. popupWindow must be non-null, and the caller recycles the returned event.
     */
    fun toPopupEvent(event: MotionEvent, newAction: Int): MotionEvent {
        val downTime = event.downTime
        val eventTime = event.eventTime

        val x = windowLocation[0] + (event.x - popupOffset[0])
        val y = windowLocation[1] + (event.y - popupOffset[1])

        // keep the event inside the popup content's height
        return MotionEvent.obtain(
            downTime, eventTime, newAction, x,
            min(y, (popupWindow!!.contentView.height - 1).toFloat()), event.metaState
        )
    }

    /**
     * The popup is dismissed here so it does not stay on screen after this view is gone.
     */
    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Each mark maps to its paired form and back, except that the straight double quote maps
         * to '„' with no entry for the reverse.
         */
        val punctuationPairs = mapOf(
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
