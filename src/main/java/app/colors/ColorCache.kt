/*
 * Maps a theme and drawable id to weakly held image vectors with config flags, so the collector
 * can reclaim entries.
 */
package app.colors

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import com.gardazo.fonts.R
import java.lang.ref.WeakReference

class ColorCache {
    val cache = HashMap<CacheKey, WeakReference<ImageVectorEntry>>()

    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)

    /**
     * Without an id argument, the key uses R.drawable.ic_close.
     */
    data class CacheKey(val theme: Resources.Theme, val id: Int = R.drawable.ic_close) {
        override fun toString(): String = "Key(theme=$theme, id=$id)"
    }
}
