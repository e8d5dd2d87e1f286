package emojis

import android.content.Context
import android.widget.GridView
import com.gardazo.fonts.R
import com.vanniktech.emoji.RecentEmoji

/** One page of the emoji pager: a grid of [adapter]'s emojis; on the recent page [recentProvider] fills it. */
class EmojiPage(context: Context, @JvmField val adapter: EmojiAdapter, @JvmField val recentProvider: RecentEmoji?) {
    @JvmField
    val view = GridView(context).apply {
        columnWidth = context.resources.getDimensionPixelSize(R.dimen.emoji_grid_item_size)
        numColumns = GridView.AUTO_FIT
        adapter = this@EmojiPage.adapter
    }
}
