/*
 * Caches keyboard views under a key of layout resource id, subtype and font class. Each view is
 * held only through a weak reference, so unused views can be garbage-collected and are rebuilt on
 * the next request. A new view takes the theme that is set when it is built, so later theme
 * changes reach it only after clear() or collection.
 */
package app.keyboard

import android.content.Context
import app.settings2.KeyboardPreferences
import app.util2.withAppTheme
import com.gardazo.fonts.keyboard.font.fonts.Font
import java.lang.ref.WeakReference
import ime.ImeSubtype

class KeyboardCache(private val context: Context, private val appPreferences: KeyboardPreferences) {

    private val cache = LinkedHashMap<KeyboardId, WeakReference<KeyRenderView>>()

    fun getKeyboard(imeSubtype: ImeSubtype, font: Font): KeyRenderView {
        val xmlLayoutId = font.getLayoutResId(imeSubtype)
        // A font with no layout for this subtype fails fast with IllegalArgumentException.
        require(xmlLayoutId != 0) { "Wrong state: font ${font.name} cannot be resolved for subtype $imeSubtype. Did you filter fonts per subtype before?" }
        return getOrCreateKeyboard(xmlLayoutId, imeSubtype, font)
    }

    fun getOrCreateKeyboard(
        xmlLayoutId: Int,
        imeSubtype: ImeSubtype,
        font: Font?
    ): KeyRenderView {
        // Keyed by the font's class name rather than by the font instance
        val fontClassName = font?.let {
            it::class.qualifiedName
        }
        val keyFilter = if (font != null) {
            KeyFilter.FontKeyFilter(font, imeSubtype)
        } else {
            KeyFilter.ACCEPT_ALL
        }
        val keyboardId = KeyboardId(xmlLayoutId, imeSubtype, fontClassName)
        // A cleared reference reads as null and counts as a miss, and the rebuilt view overwrites
        // that entry.
        val cachedKeyboard = cache[keyboardId]?.get()
        val keyboard = cachedKeyboard
            ?: KeyRenderView(
                context.withAppTheme(appPreferences.theme),
                xmlLayoutId,
                keyFilter
            ).also { cache[keyboardId] = WeakReference(it) }
        return keyboard
    }


    /**
     * Uses the US QWERTY subtype with no font, so the null class name keys it and every key is
     * accepted.
     */
    fun getKeyboardForLayout(xmlLayoutId: Int): KeyRenderView =
        getOrCreateKeyboard(xmlLayoutId, ImeSubtype.ENGLISH_US_QWERTY, null)

    fun clear() {
        cache.clear()
    }

    data class KeyboardId(
        val xmlLayoutId: Int,
        val imeSubtype: ImeSubtype,
        val fontClassName: String?
    )
}
