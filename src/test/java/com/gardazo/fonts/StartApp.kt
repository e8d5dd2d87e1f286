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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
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
        // The app's billing code gets the stand-in store, which serves the products' details.
        System.setProperty("billing.store", "stubs/store/products.json")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName("com.gardazo.fonts.app.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(launcher).setup().get()
        // The setup runs on background threads: let the main looper take their results for a while.
        run(50)
        println("Activity: ${activity.javaClass.name}")
        // Goes on like a first-time user: accepts the terms, then gives an adult's birth date; with
        // -Dto=home also enables and chooses the keyboard, closes the paywall and keeps the
        // languages, up to home, and prints the buttons there; -Dto=paywall stops at the paywall,
        // prints its offer, taps Continue and Restore and prints what comes back.
        val to = System.getProperty("to")
        val screen = goThroughOnboarding(activity as FragmentActivity, to?.let { targets.getValue(it) }) {
            println("Fragment: ${it.javaClass.name}")
            println("Texts: ${visibleTexts(activity.window.decorView)}")
        }
        run(30)
        if (to != null) println("Buttons: ${screen?.view?.let { shownButtons(it) }}")
        if (to == "paywall") screen?.view?.let { paywall ->
            println("Texts: ${visibleTexts(paywall)}")
            paywall.findViewById<View>(R.id.paywallContinueButton).performClick()
            run(20)
            println("Purchase: ${appComponent.ramenHolderProvider.get().purchaseResults().value}, premium: ${runBlocking { appComponent.aiProvider.get().load().first() }}")
            paywall.findViewById<View>(R.id.paywallRestoreButton).performClick()
            run(20)
            println("Restore: ${ShadowDialog.getLatestDialog()?.window?.decorView?.let { visibleTexts(it) }}")
        }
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
        System.clearProperty("billing.store")
    }

    /** Lets the main looper take the results of the background work for [times] × 100 ms. */
    private fun run(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** The screens -Dto can name, by their fragments. */
    private val targets = mapOf("home" to "TestKeyboardFragment", "paywall" to "AppFiredEldaRiaFragment")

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
