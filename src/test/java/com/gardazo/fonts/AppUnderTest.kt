package com.gardazo.fonts

import android.os.Looper
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The singleton component of the application Robolectric created from the manifest. */
val appComponent: FontsSingletonComponent
    get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as FontsSingletonComponent

/** Lets the main looper run until [condition] holds, for at most [tries] × 100 ms; tells whether it held. */
fun waitFor(tries: Int = 100, condition: () -> Boolean): Boolean {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(100)
    }
    return condition()
}
