/*
 * Holds one shared ThemeStore, which StoreFactory builds the first time store is read, through
 * Kotlin's lazy delegate.
 */
package app.debug

import app.themes.ThemeStore

interface DebugModule {
  companion object DebugSingletons {
    val store by lazy(StoreFactory)

    private object StoreFactory : () -> ThemeStore {
      override fun invoke(): ThemeStore = ThemeStore()
    }
  }
}
