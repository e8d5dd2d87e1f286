package emojis

import android.content.Context
import com.vanniktech.emoji.emoji.Emoji

/** The variant (e.g. skin tone) last picked of each emoji, kept across keyboard sessions. */
class RecentEmojis(context: Context) {
    private val prefs = context.getSharedPreferences("emoji-variants", Context.MODE_PRIVATE)

    /** At most one variant per base emoji. */
    @JvmField
    val variants: MutableList<Emoji> = prefs.getString(KEY, "").orEmpty().split(DELIMITER).mapNotNull { unicode ->
        FontUsageDao_Impl.instance.categories.asSequence()
            .flatMap { it.emojis.asSequence() }
            .flatMap { sequenceOf(it) + it.variants.asSequence() }
            .firstOrNull { it.unicode == unicode }
    }.toMutableList()

    fun persist() {
        prefs.edit().putString(KEY, variants.joinToString(DELIMITER) { it.unicode }).apply()
    }

    private companion object {
        const val KEY = "variant-emojis"
        const val DELIMITER = "~"
    }
}
