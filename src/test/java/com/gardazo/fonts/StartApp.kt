package com.gardazo.fonts

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import replacement.BackendServer

/**
 * The start command's host (README): Robolectric creates the application from the manifest and
 * launches the launcher activity; this prints what is on screen and saves target/start-screen.png.
 * Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName("com.gardazo.fonts.app.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(launcher).setup().get()
        // The setup runs on background threads: let the main looper take their results for a while.
        run(50)
        println("Activity: ${activity.javaClass.name}")
        // Goes on like a first-time user: accepts the terms, then gives an adult's birth date; with
        // -Dto=home also enables and chooses the keyboard, closes the paywall and keeps the
        // languages, up to home, and prints the buttons there.
        val to = System.getProperty("to")
        val screen = goThroughOnboarding(activity as FragmentActivity, to?.let { targets.getValue(it) }) {
            println("Fragment: ${it.javaClass.name}")
            println("Texts: ${visibleTexts(activity.window.decorView)}")
        }
        run(30)
        if (to != null) println("Buttons: ${screen?.view?.let { shownButtons(it) }}")
        println("Backend requests: ${server.requests}")
        println("Events received: ${server.events.map { it["type"] }}")
        println("Debug events received: ${server.debugEvents.size}")
        server.events.lastOrNull()?.let { println("Last event: $it") }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
        System.clearProperty("backend.baseUrl")
    }

    /** Lets the main looper take the results of the background work for [times] × 100 ms. */
    private fun run(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** The screens -Dto can name, by their fragments. */
    private val targets = mapOf("home" to "TestKeyboardFragment")

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownButtons(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is Button -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownButtons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
