/*
 * Hilt application entry point that registers one injected callbacks object both for each
 * activity's lifecycle and for the process lifecycle.
 */
package com.gardazo.fonts

import androidx.lifecycle.ProcessLifecycleOwner
import app.injection.FontsApplicationBase
import com.gardazo.fonts.app.FontsAppLifecycleCallbacks
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class FontsApp : FontsApplicationBase() {
    @Inject
    lateinit var fontsAppLifecycleCallbacks: FontsAppLifecycleCallbacks

    override fun onCreate() {
        // Hilt injects fields during super.onCreate(), so registration must follow it or the
        // lateinit field is still unset.
        super.onCreate()

        registerActivityLifecycleCallbacks(fontsAppLifecycleCallbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(fontsAppLifecycleCallbacks)
    }
}
