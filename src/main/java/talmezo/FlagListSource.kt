/*
 * Supplies a list of themes when asked; call it from a coroutine.
 */
package talmezo

import app.themes.Theme

interface FlagListSource {
    suspend fun getFlags(): List<Theme>
}
