/*
 * A function object whose every call returns ThemesModule.create() as the application module.
 */
package app.lazy

import com.gardazo.fonts.app.themes.ThemesModule

object LazyServiceProvider : () -> ApplicationModule {
    override fun invoke(): ApplicationModule {
        return ThemesModule.create()
    }
}
