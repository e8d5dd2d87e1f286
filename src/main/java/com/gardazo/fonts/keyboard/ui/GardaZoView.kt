/*
 * Draws a keyboard whose key labels come from the selected font, puts a keyboard icon on the
 * language-switch key and a settings icon on the last comma key, and on long press opens a second
 * GardaZoView in a PopupWindow that lists alternative symbols. showKeyPopup builds the symbol list
 * from RuleTable for the active subtype, picks a popup layout by symbol count, and places the
 * popup above the pressed key. The popup instance holds those symbols in popupSymbols and draws
 * them instead of font characters. While popupWindow is set, onTouchEvent forwards move and up
 * events to the popup, translating coordinates through windowLocation and popupLocationOffset,
 * which GlobalLayoutListener fills once the popup is laid out. An up or cancel event dismisses the
 * popup and clears the field, so a later long press can open a new one.
 */
package com.gardazo.fonts.keyboard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import com.gardazo.fonts.R
import app.keyboard.KeyRenderView as GardaZo
import app.keyboard.KeyFilter
import app.keyboard.KeyboardLayout
import app.keyboard.KeyboardCache
import app.keyboard.LegacyFontsInputMethodService.Companion.KEYCODE_LANGUAGE_SWITCH
import com.gardazo.fonts.keyboard.font.FontService
import com.gardazo.fonts.keyboard.font.fonts.Font
import com.gardazo.fonts.keyboard.font.fonts.Normal
import com.gardazo.fonts.keyboard.font.fonts.NormalRussian
import app.ads.events.ThemeColors
import app.di.AppComponent
import ime.ImeSubtype
import text.rules.RuleTable
import dagger.hilt.android.EntryPointAccessors
import keyboardview.BaseKeyboardView
import keyboard.listener.NoOpPreviewController
import keypreview.KeyPreviewManager
import keypreview.PreviewController
import logging.Logger
import app.settings2.KeyboardPreferences
import app.themes2.KeyBackgroundColor
import app.themes.Theme
import kotlin.math.min

class GardaZoView(context: Context, attrs: AttributeSet) : BaseKeyboardView(context, attrs) {

    /**
     * Non-null only while a popup is open; showKeyPopup creates one only when this is null, and
     * onTouchEvent clears it on up or cancel.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Color resource id, resolved with context.getColor when the popup opens; only applyTheme sets
     * it, and null leaves the popup background untinted.
     */
    private var popupTintColor: Int? = null
    private var keysBackground: StateListDrawable? = null
    private val normalFont = Normal()
    /**
     * Empty on the main keyboard and non-empty only on the popup instance, where it replaces font
     * labels in onDraw and blocks key previews in previewKey.
     */
    private var popupSymbols: List<String> = emptyList()
    /**
     * Location of this view in its window, filled by showKeyPopup and read again by
     * adjustPopupEvent and GlobalLayoutListener.
     */
    private val windowLocation = IntArray(2)
    /**
     * Written by GlobalLayoutListener after the popup is laid out; it stays at zero until then.
     */
    private val popupLocationOffset = IntArray(2)
    private val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = Typeface.DEFAULT
    }
    private val keyHandler: PreviewController
    private val keyboardIcon: Drawable
    private val keyboardIconTopMargin: Int
    private val keyboardIconEndMargin: Int
    private val settingsIcon: Drawable
    private val settingsIconTopMargin: Int
    private val settingsIconEndMargin: Int
    private val fontService: FontService
    private val imeSubtypes: KeyboardPreferences
    val keyboards: KeyboardCache
    /**
     * Horizontal inset plus padding of one key side; drawKeyLabel subtracts it twice from the key
     * width to get the room left for text.
     */
    private val popupKeyPadding: Float

    /**
     * Read on every access, so a font change appears at the next draw without rebuilding the view.
     */
    private val currentFont: Font
        get() = if (isInEditMode) Normal() else fontService.selectedFont
    private val currentImeSubtype: ImeSubtype
        get() = if (isInEditMode) ImeSubtype.ENGLISH_US_QWERTY else imeSubtypes.currentLanguage

    /**
     * In the layout editor no services are available, so a stub preview controller and a directly
     * loaded English layout are used instead.
     */
    init {
        if (isInEditMode) {
            keyHandler = NoOpPreviewController()
            keyboard = GardaZo(context, R.xml.keyboard_layout_en_qwerty, KeyFilter.ACCEPT_ALL)
        } else {
            keyHandler = KeyPreviewManager(context, this)
        }

        keyboardIcon = context.getDrawable(R.drawable.ic_baseline_keyboard_14)!!
        // Bounds start at the origin so that onDraw only has to translate the canvas before
        // drawing the icon.
        keyboardIcon.setBounds(0, 0, keyboardIcon.intrinsicWidth, keyboardIcon.intrinsicHeight)
        // 4 dp in pixels, for example 8 px at a density of 2.0.
        keyboardIconTopMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        ).toInt()
        keyboardIconEndMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        ).toInt()

        settingsIcon = context.getDrawable(R.drawable.ic_baseline_settings_14)!!
        settingsIcon.setBounds(0, 0, settingsIcon.intrinsicWidth, settingsIcon.intrinsicHeight)
        settingsIconTopMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        ).toInt()
        settingsIconEndMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        ).toInt()

        // Seeds the paint with the base class's current text color; later changes arrive through
        // the setKeysTextColor override.
        textPaint.color = keysTextColorInt
        fontService = EntryPointAccessors.fromApplication(context, AppComponent::class.java).fontService()
        imeSubtypes = EntryPointAccessors.fromApplication(context, AppComponent::class.java).keyboardPreferences()
        keyboards = EntryPointAccessors.fromApplication(context, AppComponent::class.java).keyboardCache()

        val horizontalKeyInset = resources.getDimension(R.dimen.key_inset_horizontal)
        val horizontalKeyPadding = resources.getDimension(R.dimen.key_padding_horizontal)
        popupKeyPadding = horizontalKeyInset + horizontalKeyPadding
    }

    /**
     * Returns true when the listener consumes the code or a popup is shown, and false when there
     * are fewer than two symbols or a popup is already open.
     */
    @SuppressLint("InflateParams")
    override fun showKeyPopup(popupKey: KeyboardLayout.Key): Boolean {
        keyHandler.dismissAll()
        if (onKeyboardActionListener?.onKey(popupKey.codes[0]) == true) return true

        if (popupWindow == null) {
            var keys: List<String>
            popupKey.codes.first().let { keyCode ->
                if (keyCode in 'a'.code..'\u008C'.code) {
                    var letter = keyCode.toChar()
                    // Fonts that are not case sensitive get no popup.
                    if (!currentFont.isCaseSensitive) {
                        keys = emptyList()
                    } else {
                        if ((keyboard as GardaZo).keyboardVariant == R.xml.keyboard_layout_ru_qwerty) {
                            // the Russian layout keeps the popup character in a separate field
                            letter = popupKey.baseChar
                        }
                        // Russian popup rules apply only to Russian fonts; other fonts use the English rules
                        val rulesImeSubtype = if (currentImeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) {
                            if (currentFont.name.contains("Russian")) {
                                ImeSubtype.RUSSIAN_RU_QWERTY
                            } else {
                                ImeSubtype.ENGLISH_US_QWERTY
                            }
                        } else {
                            currentImeSubtype
                        }

                        // Rules are looked up by subtype id; a subtype without a rule table throws
                        // instead of silently skipping the popup.
                        val mapEn2Ru = RuleTable.rulesByIme[rulesImeSubtype.id]
                            ?: throw IllegalArgumentException("IME $rulesImeSubtype is not configured for handling popups")
                        val textRules = mapEn2Ru[letter]
                        if (textRules == null) {
                            // an empty list leads to a plain key press without popups
                            Logger.log("Following char is missing in the popups: $letter")
                            keys = emptyList()
                        } else {
                            // Plain fonts show the table's symbols as they are. Other fonts put
                            // their own character first and append it to each extra symbol, e.g.
                            // character X with extras [a, b] gives [X, Xa, Xb].
                            keys = if (currentFont::class in listOf(NormalRussian::class, Normal::class)) {
                                textRules.symbols
                            } else {
                                // the font's own symbol comes first, extra symbols are appended to it
                                val currentSymbol = currentFont.getCharacter(
                                    popupKey.codes.first(),
                                    currentImeSubtype,
                                    false
                                ).toString()

                                val addFirstCharacterWithFontMapping = listOf(currentSymbol)
                                val addIndexForExtraCharacters =
                                    textRules.extraSymbols.map { currentSymbol + it }
                                addFirstCharacterWithFontMapping + addIndexForExtraCharacters
                            }
                        }
                    }
                } else {
                    keys = emptyList()
                }
            }
            // nothing to choose from
            if (keys.size <= 1) {
                return false
            }
            // The popup content is another GardaZoView, so it draws and handles touches through
            // this same class.
            val popupLayout =
                LayoutInflater.from(context).inflate(R.layout.keyboard_popup_layout, null) as GardaZoView
            popupTintColor?.let {
                // popup background
                popupLayout.background.setTint(
                    context.getColor(it)
                )
            }
            keysBackground?.let {
                // popup keys background
                popupLayout.setKeysBackground(it)
            }
            // Clips the popup's drawing to its outline, which follows its tinted background.
            popupLayout.clipToOutline = true
            popupLayout.setKeysTextColor(keysTextColorInt)

            // The layout's key count must equal the symbol count, because the popup's onDraw
            // throws when they differ; more than nine symbols throws here.
            val layout = when (keys.size) {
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
            popupLayout.keyboard = keyboards.getKeyboardForLayout(layout)
            // Measured at most this view's size so that measuredHeight is known before the popup
            // position is computed.
            popupLayout.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            )
            // The popup forwards only committed text to this keyboard's listener, and it always
            // reports onKey as not handled.
            popupLayout.onKeyboardActionListener = object : BaseKeyboardView.OnKeyboardActionListener {
                override fun onText(text: CharSequence) {
                    if (onKeyboardActionListener != null) {
                        onKeyboardActionListener?.onText(text)
                    }
                }

                override fun onKey(codes: Int): Boolean {
                    return false
                }

                override fun onPress(primaryCode: Int) {}
                override fun onRelease() {}
                override fun onSwipeLeft() {}
                override fun onSwipeRight() {}
                override fun onSwipeUp() {}
                override fun onSwipeDown() {}
                override fun onMoveKey(primaryCode: Int) {}
            }
            popupLayout.popupSymbols = keys
            popupWindow = PopupWindow(context)
            // With no window background, the inflated layout's own background is the only one
            // drawn.
            popupWindow!!.setBackgroundDrawable(null)
            popupWindow!!.contentView = popupLayout
            popupWindow!!.isAttachedInDecor = false
            // Coordinates of the popup are known only after layout, so the offset for touch
            // forwarding is recorded in a layout callback.
            popupWindow!!.contentView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(popupWindow!!, this)
            )
            getLocationInWindow(windowLocation)
            val popupX = popupKey.x + windowLocation[0]
            // The popup sits on top of the key: for a key at y=120, this view at window y=600 and
            // a popup 150 px high, popupY is 120+600-150=570.
            val popupY = popupKey.y + windowLocation[1] - popupLayout.measuredHeight
            popupWindow!!.showAtLocation(this, Gravity.NO_GRAVITY, popupX, popupY)
            return true
        }
        return false
    }

    /**
     * Picks the key's own label when it is not blank, otherwise the font's character; experimental
     * fonts preview the plain unshifted character.
     */
    override fun previewKey(key: KeyboardLayout.Key) {
        val keyLabel = key.label
        val label: CharSequence? = if (keyLabel != null && !keyLabel.isBlank()) {
            keyLabel
        } else {
            if (currentFont.isExperimental) {
                normalFont.getCharacter(key.codes.first(), currentImeSubtype, false)
            } else {
                currentFont.getCharacter(key.codes.first(), currentImeSubtype, isShifted)
            }
        }
        // No preview appears inside the popup, whose keys show popupSymbols instead.
        if (label != null && popupSymbols.isEmpty()) {
            keyHandler.showPreview(key, label)
        }
    }

    /**
     * Draws the base keyboard first, then the two icons, then the labels, so labels and icons end
     * up on top of the key backgrounds.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Throws ClassCastException if the keyboard is not a GardaZo.
        val setKeyboard = keyboard as GardaZo
        // keyboard icon on the key with code -101
        getKeyboard().keys.firstOrNull { it.codes != null && it.codes.isNotEmpty() && it.codes[0] == KEYCODE_LANGUAGE_SWITCH }?.let { key ->
            canvas.save()
            canvas.translate(
                (key.x + key.width - keyboardIcon.intrinsicWidth - keyboardIconEndMargin).toFloat(),
                (key.y + keyboardIconTopMargin).toFloat()
            )
            keyboardIcon.draw(canvas)
            canvas.restore()
        }
        // settings icon on the last comma key
        getKeyboard().keys.lastOrNull { it.label == "," }?.let { key ->
            canvas.save()
            canvas.translate(
                (key.x + key.width - settingsIcon.intrinsicWidth - settingsIconEndMargin).toFloat(),
                (key.y + settingsIconTopMargin).toFloat()
            )
            settingsIcon.draw(canvas)
            canvas.restore()
        }

        // set labels
        when (setKeyboard.keyboardVariant) {
            // Symbol layouts get no extra labels from this view.
            R.xml.symbols, R.xml.symbols_shift -> {
            }
            else -> {
                when {
                    popupSymbols.isNotEmpty() -> {
                        val keys = getKeyboard().keys
                        val symbols = popupSymbols
                        // Each popup key shows the symbol at its own index, so the counts must
                        // match exactly.
                        if (symbols.size != keys.size) {
                            throw RuntimeException("Number of keys = " + keys.size + " is different from number of symbols for popup = " + symbols.size)
                        }
                        for ((i, key) in keys.withIndex()) {
                            drawKeyLabel(canvas, key, symbols[i])
                        }
                    }
                    else -> {
                        // The subtype is read once for the whole loop.
                        val imeSubtype = currentImeSubtype
                        for (key in getKeyboard().keys) {
                            val label: CharSequence? = currentFont.getCharacter(
                                key.codes.first(),
                                imeSubtype,
                                isShifted
                            )
                            val usesCustomMapping = currentFont.isExperimental
                            val labelString = key.label
                            // For punctuation keys the key code is rewritten on every draw:
                            // experimental fonts send the paired character, e.g. "?" sends the
                            // code of '¿', other fonts send the label's first character.
                            if (labelString != null && PUNCTUATION_PAIRS.containsKey(labelString)) {
                                key.codes = IntArray(1)
                                if (usesCustomMapping) {
                                    key.codes[0] = PUNCTUATION_PAIRS[labelString]!!.code
                                } else {
                                    key.codes[0] = labelString[0].code
                                }
                            }
                            // Keys for which the font has no character get no label.
                            if (label != null) {
                                drawKeyLabel(canvas, key, label)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * While a popup is open the finger stays on this view, so its events are forwarded to the
     * popup. Every path returns true.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(me: MotionEvent): Boolean {
        if (popupWindow != null) {
            if (me.action == MotionEvent.ACTION_CANCEL) {
                popupWindow!!.dismiss()
                popupWindow = null
                // A cancel also reaches the base class so it can end its own gesture handling.
                super.onTouchEvent(me)
                return true
            }
            if (me.action == MotionEvent.ACTION_POINTER_UP || me.action == MotionEvent.ACTION_UP) {
                // The obtained copy is recycled after use, and the popup is closed after it has
                // received the up event.
                val up = adjustPopupEvent(me, MotionEvent.ACTION_UP)
                popupWindow!!.contentView.onTouchEvent(up)
                up.recycle()
                popupWindow!!.dismiss()
                popupWindow = null
                return true
            }
            if (me.action == MotionEvent.ACTION_MOVE) {
                // Moves that arrive before the popup is attached to a window are dropped.
                if (!popupWindow!!.contentView.isAttachedToWindow) {
                    return true
                }
                // Each move is sent to the popup as ACTION_DOWN at the new position.
                val move = adjustPopupEvent(me, MotionEvent.ACTION_DOWN)
                popupWindow!!.contentView.onTouchEvent(move)
                move.recycle()
                return true
            }
        }
        super.onTouchEvent(me)
        return true
    }

    /**
     * The text color is always applied; backgrounds, popup tint and the preview controller change
     * only for WHITE_20.
     */
    fun applyTheme(theme: Theme) {
        setKeysTextColor(
            context.getColor(
                ThemeColors.getKeyTextColorRes(theme.textColor)
            )
        )
        when (theme.keyBackgroundColor) {
            KeyBackgroundColor.WHITE_20 -> {
                setKeysBackground(
                    context.getDrawable(
                        R.drawable.key_background_white_20
                    )
                )
                popupTintColor = ThemeColors.getSecondaryTextColorRes(theme)
                // The pressed state has to come first, because the empty state set matches every
                // state and a StateListDrawable uses the first matching entry.
                keysBackground = StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_pressed),
                        ColorDrawable(context.getColor(R.color.colorAccent))
                    )
                    addState(
                        IntArray(0),
                        ColorDrawable(context.getColor(R.color.transparent))
                    )
                }
                keyHandler.onKeyboardChanged(theme)
            }
        }
    }

    /**
     * A null color updates only the base class; the paint keeps its previous color.
     */
    override fun setKeysTextColor(colorInt: Int?) {
        super.setKeysTextColor(colorInt)
        colorInt?.let {
            textPaint.color = it
        }
    }

    private fun drawKeyLabel(canvas: Canvas, key: KeyboardLayout.Key, label: CharSequence) {
        // Stores the drawn label on the key.
        key.text = label.toString()
        // Experimental fonts draw the plain character for the key code instead of the given label.
        val symbols = if (currentFont.isExperimental) {
            normalFont.getCharacter(key.codes.first(), currentImeSubtype, false)
                .toString()
        } else label.toString()

        // Draw the label text
        // Scale down the font to fit within the key width
        val baseFontSize = keyTextScale * currentFont.sizeScale
        textPaint.textSize = baseFontSize
        val textWidth = textPaint.measureText(symbols)
        val fitInKeyWidth = key.width - popupKeyPadding * 2f
        // Text that is too wide is scaled down in proportion: base size 40, text width 120, key
        // width 100 and padding 10 give room for 80, so the size becomes 80/120*40≈26.7.
        if (textWidth > fitInKeyWidth) {
            // scale smaller if symbols does not fit the key
            textPaint.textSize = fitInKeyWidth / textWidth * textPaint.textSize
        } else {
            textPaint.textSize = baseFontSize
        }
        // The baseline sits below the key's center by half of text size minus descent, which
        // centers the glyphs vertically.
        canvas.drawText(
            symbols,
            (key.x + key.width / 2.0f).toFloat(),
            (key.y + key.height / 2.0f + (textPaint.textSize - textPaint.descent()) / 2).toFloat(),
            textPaint
        )
    }

    /** Maps a touch event of this view into the coordinates of the popup keyboard. */
    private fun adjustPopupEvent(event: MotionEvent, action: Int): MotionEvent {
        val downTime = event.downTime
        val eventTime = event.eventTime
        // Because popupLocationOffset already includes windowLocation, the two cancel out and x
        // becomes event.x minus the popup's screen offset from this view.
        val x = event.x - popupLocationOffset[0] + windowLocation[0]
        val y = (event.y - popupLocationOffset[1]
            + windowLocation[1])
        // y is clamped to the popup's last pixel row, so a finger below the popup still hits its
        // bottom row; a popup 150 px high gives at most 149.
        return MotionEvent.obtain(
            downTime, eventTime, action, x,
            min(y, popupWindow!!.contentView.height.toFloat() - 1), event.metaState
        )
    }

    /**
     * Any dismissal also clears key previews.
     */
    override fun onDismiss() {
        keyHandler.dismissAll()
    }

    /**
     * The preview for a pressed key is closed after a delay, not at once.
     */
    override fun onKeyPress(key: KeyboardLayout.Key) {
        keyHandler.dismissPreviewDelayed(key)
    }

    /** Records the popup's offset relative to this view once the popup is laid out. */
    class GlobalLayoutListener(
        private val window: PopupWindow,
        private val view: GardaZoView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Removes itself first, so the offset is recorded once per popup.
         */
        override fun onGlobalLayout() {
            window.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val popupWindowCoordinates = IntArray(2)
            window.contentView.getLocationOnScreen(popupWindowCoordinates)
            val keyboardViewCoordinates = IntArray(2)
            view.getLocationOnScreen(keyboardViewCoordinates)
            // Screen offset of the popup from this view plus windowLocation, which
            // adjustPopupEvent subtracts again.
            view.popupLocationOffset[0] = popupWindowCoordinates[0] - keyboardViewCoordinates[0] + view.windowLocation[0]
            view.popupLocationOffset[1] = popupWindowCoordinates[1] - keyboardViewCoordinates[1] + view.windowLocation[1]
        }
    }

    companion object {

        /**
         * Upside-down punctuation pairs mapped in both directions, except the double quote, which
         * only maps one way.
         */
        private val PUNCTUATION_PAIRS = mapOf(
            "?" to '¿',
            "¿" to '?',
            "." to '˙',
            "˙" to '.',
            "," to '\'',
            "'" to ',',
            "!" to '¡',
            "¡" to '!',
            "\"" to '„',
        )
    }
}
