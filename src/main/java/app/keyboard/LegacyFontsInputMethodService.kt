package app.keyboard

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.clipboard.ui.ClipboardViewManager
import app.ime.EditorStartListener
import app.keyboard.font.KeyboardMode
import app.logging.EventLogger
import app.settings2.KeyboardPreferences
import app.talletor.TalleTorViewManager
import com.gardazo.fonts.FontsSingletonComponent
import com.gardazo.fonts.R
import com.gardazo.fonts.keyboard.font.FontService
import com.gardazo.fonts.keyboard.font.fonts.EmojiFont
import com.gardazo.fonts.keyboard.font.fonts.Kaomoji
import com.gardazo.fonts.keyboard.font.fonts.Normal
import com.gardazo.fonts.keyboard.font.fonts.NormalRussian
import com.gardazo.fonts.keyboard.ui.GardaZoView
import keyboardview.BaseKeyboardView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import surveys.prompt.SurveyPromptViewManager
import javax.inject.Inject

/**
 * The keyboard service: shows [GardaZoView] with the keyboard of the current language and font,
 * and turns its key presses into edits of the current input connection.
 */
open class LegacyFontsInputMethodService : BaseKeyboardService() {

    @Inject
    lateinit var fontService: FontService

    @Inject
    lateinit var appPreferences: KeyboardPreferences

    @Inject
    lateinit var keyboards: KeyboardCache

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var keyPressFeedbackManager: KeyFeedbackPlayer

    /** Counts keystrokes per app, font and theme. */
    @Inject
    lateinit var keystrokesHandler: EditorStartListener

    /** The app's singleton component, which builds the keyboard-start work and the panels' parts. */
    lateinit var singletonComponent: FontsSingletonComponent

    /** Runs the input-connection lookups of the key handlers on the main thread. */
    val mainCoroutineScope: CoroutineScope = MainScope()

    /** The input view while one is shown. */
    var container: View? = null

    /** The managers of the phrases and text-art panels and of the survey prompt. */
    lateinit var clipboardViewManager: ClipboardViewManager
    lateinit var talleTorViewManager: TalleTorViewManager
    lateinit var surveyPromptViewManager: SurveyPromptViewManager

    lateinit var keyboardView: GardaZoView

    /** The letters page of the current language and font, or a symbol page. */
    private var symbolPage = 0

    /** Handles the keys of [keyboardView]. */
    val keyActionListener: BaseKeyboardView.OnKeyboardActionListener = KeyActionListener()

    override fun onCreate() {
        super.onCreate()
        singletonComponent.createAppAndKeyboardStartHandler().handleKeyboardStart()
    }

    override fun onCreateInputView(): View {
        keyboardView = layoutInflater.inflate(R.layout.input_view, null) as GardaZoView
        keyboardView.onKeyboardActionListener = keyActionListener
        container = keyboardView
        return keyboardView
    }

    override fun onStartInputView(info: EditorInfo, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        symbolPage = 0
        setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, fontService.selectedFont))
        applyInputType(info)
    }

    override fun onDestroy() {
        mainCoroutineScope.cancel()
        super.onDestroy()
    }

    fun setKeyboard(keyboard: KeyRenderView) {
        keyboardView.keyboard = keyboard
    }

    /** Sends one press and release of [keyCode] to the editor. */
    fun sendKeyPress(keyCode: Int) {
        sendDownUpKeyEvents(keyCode)
    }

    /** Turns shift on where the editor asks for a capital letter, e.g. at the start of a sentence. */
    fun applyInputType(info: EditorInfo?) {
        if (info == null || container == null || symbolPage != 0) return
        val capsMode = Ref.IntRef()
        mainCoroutineScope.launch {
            ShiftKeyStateCoroutine(capsMode, this@LegacyFontsInputMethodService, info).run()
            keyboardView.setShifted(capsMode.element != 0)
        }
    }

    /** Moves to the next of the user's keyboard languages. */
    fun switchToNextLayout() {
        val languages = appPreferences.activeLanguages
        if (languages.size > 1) {
            val next = languages[(languages.indexOf(appPreferences.currentLanguage) + 1) % languages.size]
            appPreferences.selectLanguage(next)
        }
        symbolPage = 0
        setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, fontService.selectedFont))
    }

    /** Whether the field being edited belongs to this app. */
    fun isInOwnApp(): Boolean = currentInputEditorInfo?.packageName == packageName

    /** Counts one keystroke of [mode] for the field's app, the font and the theme. */
    fun handleKeystroke(mode: KeyboardMode) {
        val info = currentInputEditorInfo ?: return
        keystrokesHandler.onEditorStarted(info, mode, fontService.selectedFont.name, appPreferences.theme.name, isInOwnApp())
    }

    /** The letters' keystroke kind: plain, styled, symbol font or kaomoji. */
    private fun fontKeyboardMode(): KeyboardMode = when (fontService.selectedFont) {
        is Normal, is NormalRussian -> KeyboardMode.NORMAL
        is Kaomoji -> KeyboardMode.KAOMOJI
        is EmojiFont -> KeyboardMode.SYMBOL
        else -> KeyboardMode.REGULAR
    }

    /** Deletes the selection, or else the character before the cursor with its combining marks. */
    private fun handleBackspace() {
        val selectedText = Ref.ObjectRef<CharSequence?>()
        mainCoroutineScope.launch {
            HandleBackspaceCoroutine(selectedText, this@LegacyFontsInputMethodService).run()
        }.invokeOnCompletion {
            if (selectedText.element.isNullOrEmpty()) {
                val textBeforeCursor = Ref.ObjectRef<CharSequence?>()
                mainCoroutineScope.launch {
                    DeleteCharacterTask(textBeforeCursor, this@LegacyFontsInputMethodService)(this)
                }.invokeOnCompletion(DeleteComposingCharacters(textBeforeCursor, this))
            } else {
                sendKeyPress(KeyEvent.KEYCODE_DEL)
                applyInputType(currentInputEditorInfo)
            }
        }
    }

    private fun handleShift() {
        if (symbolPage != 0) {
            symbolPage = if (symbolPage == R.xml.symbols) R.xml.symbols_shift else R.xml.symbols
            setKeyboard(keyboards.getKeyboardForLayout(symbolPage))
            return
        }
        keyboardView.setShifted(!keyboardView.isShifted)
    }

    private fun handleModeChange() {
        if (symbolPage == 0) {
            symbolPage = R.xml.symbols
            setKeyboard(keyboards.getKeyboardForLayout(symbolPage))
        } else {
            symbolPage = 0
            setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, fontService.selectedFont))
            applyInputType(currentInputEditorInfo)
        }
    }

    private inner class KeyActionListener : BaseKeyboardView.OnKeyboardActionListener {

        /** Handles the keys that don't type their label; a false answer lets the label be typed. */
        override fun onKey(codes: Int): Boolean {
            when (codes) {
                KEYCODE_DELETE -> handleBackspace()
                KEYCODE_SHIFT -> handleShift()
                KEYCODE_MODE_CHANGE -> handleModeChange()
                KEYCODE_LANGUAGE_SWITCH -> switchToNextLayout()
                KEYCODE_ENTER -> sendKeyChar('\n')
                else -> {
                    // A letter the font draws is typed from its label (onText), and a long press on
                    // it opens its popup. Other keys type their code.
                    if (codes <= 0 || symbolPage == 0 && fontService.selectedFont.getCharacter(codes, appPreferences.currentLanguage, false) != null) return false
                    currentInputConnection?.commitText(String(Character.toChars(codes)), 1)
                    handleKeystroke(KeyboardMode.NUMBER_OR_STANDARD_SYMBOL)
                }
            }
            return true
        }

        override fun onText(text: CharSequence) {
            currentInputConnection?.commitText(text, 1)
            handleKeystroke(if (symbolPage == 0) fontKeyboardMode() else KeyboardMode.NUMBER_OR_STANDARD_SYMBOL)
            if (symbolPage == 0 && keyboardView.isShifted) {
                keyboardView.setShifted(false)
                applyInputType(currentInputEditorInfo)
            }
        }

        override fun onPress(primaryCode: Int) {
            keyPressFeedbackManager.playKeyFeedback(primaryCode)
        }

        override fun onRelease() {}
        override fun onSwipeLeft() {}
        override fun onSwipeRight() {}
        override fun onSwipeUp() {}
        override fun onSwipeDown() {}
        override fun onMoveKey(primaryCode: Int) {}
    }

    companion object {
        const val KEYCODE_SHIFT = -1
        const val KEYCODE_MODE_CHANGE = -2
        const val KEYCODE_DELETE = -5
        const val KEYCODE_ENTER = 10
        const val KEYCODE_LANGUAGE_SWITCH = -101
    }
}
