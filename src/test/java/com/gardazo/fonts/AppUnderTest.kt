package com.gardazo.fonts

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import replacement.BackendServer

/** The singleton component of the application Robolectric created from the manifest. */
val appComponent: FontsSingletonComponent
    get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as FontsSingletonComponent

/**
 * The host's settings as a device has them before the app starts: a device always lists at least its
 * system keyboard among the enabled input methods, where the host's setting starts unset. Robolectric
 * runs this (named in META-INF/services) before it creates the application, for each test and start.
 */
class DeviceSettings : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ENABLED_INPUT_METHODS, "com.android.inputmethod.latin/.LatinIME")
    }
}

/**
 * The replacement backend, run for each test, with the app's backend clients pointed at it and its
 * billing at the stand-in store, as the start command does.
 */
class ReplacementBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer()
        System.setProperty("backend.baseUrl", server.baseUrl)
        System.setProperty("billing.store", "stubs/store/products.json")
    }

    override fun after() {
        System.clearProperty("backend.baseUrl")
        System.clearProperty("billing.store")
        server.close()
    }
}

/** Lets the main looper run until [condition] holds, for at most [tries] × 100 ms; tells whether it held. */
fun waitFor(tries: Int = 100, condition: () -> Boolean): Boolean {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(100)
    }
    return condition()
}

/** The screen on show in the navigation host of [activity]. */
fun currentScreen(activity: FragmentActivity): Fragment? {
    val host = activity.supportFragmentManager.primaryNavigationFragment
    return host?.childFragmentManager?.primaryNavigationFragment ?: host
}

/**
 * Goes on from the screen on show like a first-time adult user, up to the screen [to] (a fragment's
 * simple name) or, with none, to the screen after the age screen: accepts the terms, gives a birth
 * date in 1990, enables and chooses the keyboard, closes the paywall and keeps the languages.
 * [onScreen] sees each screen as it shows; the screen reached is returned.
 */
fun goThroughOnboarding(activity: FragmentActivity, to: String? = null, onScreen: (Fragment) -> Unit = {}): Fragment? {
    while (true) {
        val screen = currentScreen(activity) ?: return null
        val view = screen.view ?: return screen
        onScreen(screen)
        val name = screen.javaClass.simpleName
        when {
            name == to -> return screen
            name == "AppSetupFragment" -> {}
            name == "LegalFragment" -> tap(view, R.id.continueButton)
            name == "AgeInsertionFragment" -> {
                view.findViewById<DatePicker>(R.id.userAgeDatePicker).updateDate(1990, 0, 1)
                tap(view, R.id.userAgeConfirmButton)
            }
            to == null -> return screen
            name == "EnableKeyboardFragment" -> enableKeyboard(view)
            name == "AppFiredEldaRiaFragment" -> tap(view, R.id.paywallDismissButton)
            name == "LanguageSelectionFragment" -> tap(view, R.id.okButton)
            else -> return screen
        }
        if (!waitFor(300) { currentScreen(activity).let { it != screen && it?.view != null } }) return currentScreen(activity)
    }
}

/** Taps the button [id] of [view] once it is enabled. */
private fun tap(view: View, id: Int) {
    val button = view.findViewById<View>(id)
    waitFor { button.isEnabled }
    button.performClick()
}

/**
 * Enables the keyboard in the system's settings and chooses it in the picker, as the user would
 * from the enable-keyboard screen [view]; each return to the app is a window focus change.
 */
fun enableKeyboard(view: View) {
    val context = view.context
    val id = "${context.packageName}/.FontsInputMethodService"
    shadowOf(context.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
        listOf(InputMethodInfo(context.packageName, FontsInputMethodService::class.java.name, "Fonts", null))
    )
    val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS)
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, "$enabled:$id")
    tap(view, R.id.enableFontsButton)
    focusReturns(view)
    Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, id)
    tap(view, R.id.switchToFontsButton)
    focusReturns(view)
}

private fun focusReturns(view: View) {
    ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnWindowFocusChange", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(view.viewTreeObserver, true)
}
