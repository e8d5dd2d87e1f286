package com.gardazo.fonts

import age.signal.UserAgeRange
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import replacement.BackendServer

/**
 * The keyboard's start command (README): Robolectric creates the keyboard service from the
 * manifest's application for an adult user with the served settings, starts its input view on a
 * text field, prints the font strip's fonts, taps the strip's font named by the system property
 * `font` (if given), taps the keys named by `keys` (default "Hello"), prints the field's text, prints
 * the prompts on show at the start and when the input view starts again (as on the next field) and
 * saves the input view to target/keyboard.png.
 * Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartKeyboard {
    @Test
    fun start(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        try {
            runBlocking {
                appComponent.ramen.get().setup()
                appComponent.userAgeHandler.get().record(UserAgeRange.THIRTEEN_OR_OLDER)
                appComponent.createUserPersonalInfoRepository().setIsUserAgeOverMinimumForLogging(true)
            }
            val host = KeyboardHost()
            // The locked fonts' configuration is loaded once the service is created.
            waitFor { runCatching { host.service.lockedFontsMonetizationConfiguration }.isSuccess }
            println("Prompts at the start: " + prompts(host))
            println("Fonts on the strip: " + host.service.fontService.availableFonts
                .joinToString { if (host.service.isFontLocked(it)) "${it.name} (locked)" else it.name })
            System.getProperty("font")?.let { host.chooseFont(it) }
            // -Dpanel=phrases taps a phrase of the phrases panel, -Dpanel=textart opens the text-art
            // panel, and each goes back to the letters, before the keys.
            when (System.getProperty("panel")) {
                "phrases" -> {
                    host.click(R.id.button_phrases)
                    val tabs = host.inputView.findViewById<ClipboardView>(R.id.clipboard_view).categoriesAdapter.currentList
                    println("Phrases tabs: ${tabs.joinToString { it.displayName }}")
                    println("Phrase: ${host.tapPhrase()}")
                    host.click(R.id.clipboard_switch_back)
                }
                "textart" -> {
                    host.click(R.id.button_text_art)
                    host.click(R.id.talle_tor_switch_back)
                }
            }
            println("Font: ${host.service.fontService.selectedFont.name}")
            if (host.inputView.findViewById<View>(R.id.blur_view).isVisible) {
                println("The font is locked: its keys are covered by its unlock offer (Unlock all fonts, Watch an ad to unlock)")
            } else {
                val keys = System.getProperty("keys") ?: "Hello"
                host.type(keys)
                println("Keys: $keys")
                println("Text: ${host.text}")
            }
            host.service.onStartInputView(EditorInfo(), false)
            println("Prompts on the next field: " + prompts(host))
            val file = File("target/keyboard.png")
            host.savePng(file)
            println("Keyboard: ${file.absolutePath}")
        } finally {
            System.clearProperty("backend.baseUrl")
        }
    }

    /** The prompts and bars on show once the input view's start has checked them, each with its texts. */
    private fun prompts(host: KeyboardHost): String {
        val ids = listOf(R.id.notification_banner, R.id.legal_update_bar, R.id.rate_us_prompt, R.id.daily_fonts_unlock_prompt,
            R.id.redirect_overlay, R.id.change_keyboard_question_overlay, R.id.bottom_bar, R.id.banner_ad_container)
        val shown = { ids.map { host.inputView.findViewById<View>(it) }.filter { it.isVisible } }
        waitFor(50) { shown().isNotEmpty() }
        waitFor(10) { false }
        return shown().joinToString { view -> view.resources.getResourceEntryName(view.id) + texts(view).joinToString(" | ", " (", ")").takeIf { it != " ()" }.orEmpty() }
    }

    private fun texts(view: View): List<String> = when {
        !view.isVisible -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
