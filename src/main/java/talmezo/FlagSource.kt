package talmezo

import app.themes.Theme

/**
 * Returns a single theme, or null for none; suspends, so call from a coroutine.
 */
interface FlagSource {
    suspend fun getFlag(): Theme?
}
