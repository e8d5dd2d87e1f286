/*
 * Displays one emoji per grid cell. A recycled view is redrawn only when the emoji it shows
 * changes.
 */
package emojis

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import com.gardazo.fonts.keyboard.emoji.EmojiImageView
import com.vanniktech.emoji.emoji.Emoji
import emojicallbacks.EmojiClickCallback

/** Shows [emojis] as [EmojiImageView]s, each shown in the variant last picked, that report taps to [listener]. */
class EmojiAdapter(
    context: Context,
    emojis: Collection<Emoji>,
    private val variants: RecentEmojis,
    private val listener: EmojiClickCallback,
) : ArrayAdapter<Emoji>(context, 0, emojis.toMutableList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is created only when there is none to recycle. It is square, at the emoji
        // grid item size, and gets the tap callback once.
        val view = convertView as EmojiImageView? ?: EmojiImageView(context, null).apply {
            val size = context.resources.getDimensionPixelSize(com.gardazo.fonts.R.dimen.emoji_grid_item_size)
            layoutParams = AbsListView.LayoutParams(size, size)
            clickCallback = listener
        }
        val item = getItem(position)!!
        // Swaps in the stored variant whose base matches. The list is scanned on every call.
        val emoji = variants.variants.firstOrNull { it.base == item.base } ?: item
        // This check skips resetting the drawable when a recycled view already shows this emoji.
        if (emoji != view.emoji) {
            view.emoji = emoji
            view.contentDescription = emoji.unicode
            view.setImageDrawable(emoji.getDrawable(context))
        }
        return view
    }
}
