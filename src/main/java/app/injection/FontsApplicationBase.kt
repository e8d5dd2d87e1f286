/*
 * Builds the singleton component on first request through ApplicationComponentManager, and uses
 * that component to inject the FontsApp instance as the application is created.
 */
package app.injection

import android.app.Application
import com.gardazo.fonts.FontsApp
import com.gardazo.fonts.FontsApp_GeneratedInjector
import com.gardazo.fonts.FontsSingletonComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Holds the singleton component, built on first use, and injects [FontsApp] when it is created.
 */
abstract class FontsApplicationBase : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager {
        FontsSingletonComponent(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection runs before super.onCreate, so FontsApp's injected fields are set before the base
     * onCreate runs; this instance must be a FontsApp for the cast to succeed.
     */
    override fun onCreate() {
        (generatedComponent() as FontsApp_GeneratedInjector).injectFontsApp(this as FontsApp)
        super.onCreate()
    }
}
