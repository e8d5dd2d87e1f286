package talmezo

import app.themes.Theme

/**
 * Returns a single theme; suspends, so call from a coroutine.
 */
interface FlagSource {
    suspend fun getFlag(): Theme
}
