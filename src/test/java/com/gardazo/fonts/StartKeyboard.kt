package com.gardazo.fonts

import com.gardazo.fonts.clipboard.uicomponents.ClipboardView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import replacement.BackendServer

/**
 * The keyboard's start command (README): Robolectric creates the keyboard service from the
 * manifest's application, starts its input view on a text field, taps the keys named by the system
 * property `keys` (default "Hello"), prints the field's text and saves target/keyboard.png.
 * Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartKeyboard {
    @Test
    fun start(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        try {
            val host = KeyboardHost()
            // -Dpanel=phrases taps a phrase of the phrases panel, -Dpanel=textart opens the text-art
            // panel and goes back to the letters, before the keys.
            when (System.getProperty("panel")) {
                "phrases" -> {
                    host.click(R.id.button_phrases)
                    val tabs = host.inputView.findViewById<ClipboardView>(R.id.clipboard_view).categoriesAdapter.currentList
                    println("Phrases tabs: ${tabs.joinToString { it.displayName }}")
                    println("Phrase: ${host.tapPhrase()}")
                }
                "textart" -> {
                    host.click(R.id.button_text_art)
                    host.click(R.id.talle_tor_switch_back)
                }
            }
            val keys = System.getProperty("keys") ?: "Hello"
            host.type(keys)
            println("Keys: $keys")
            println("Font: ${host.service.fontService.selectedFont.name}")
            println("Text: ${host.text}")
            val file = File("target/keyboard.png")
            host.savePng(file)
            println("Keyboard: ${file.absolutePath}")
        } finally {
            System.clearProperty("backend.baseUrl")
        }
    }
}
