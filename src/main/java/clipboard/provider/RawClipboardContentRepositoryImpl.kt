package clipboard.provider

import android.content.res.Resources
import clipboard.ClipboardCategory
import clipboard.ClipboardItem.ClipboardElement
import com.gardazo.fonts.R
import subtypes.SubtypeProvider

/**
 * The phrases that ship with the app, read from res/raw/clipboard_content: one phrase a line,
 * after its category's name and a tab. Lines of an unknown category are skipped.
 */
class RawClipboardContentRepositoryImpl(private val resources: Resources) : SubtypeProvider {

    override fun getSubtypes(): List<ClipboardElement> =
        resources.openRawResource(R.raw.clipboard_content).bufferedReader().useLines { lines ->
            lines.mapNotNull { line ->
                val category = categories[line.substringBefore('\t')] ?: return@mapNotNull null
                val phrase = line.substringAfter('\t')
                ClipboardElement(category, phrase, phrase)
            }.toList()
        }

    private companion object {
        val categories = listOf(
            ClipboardCategory.Personal, ClipboardCategory.Trending, ClipboardCategory.Reactions,
            ClipboardCategory.Greetings, ClipboardCategory.QuickMessages, ClipboardCategory.Wishes,
            ClipboardCategory.IceBreakers, ClipboardCategory.Comments, ClipboardCategory.Captions,
            ClipboardCategory.Hashtags, ClipboardCategory.FamousQuotes,
        ).associateBy { it.javaClass.simpleName }
    }
}
