/*
 * Builds the pager's views on demand. Page 0 is the recent emojis; page n is category n-1. The
 * recent page is tracked in recentPage while it exists.
 */
package emojis

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.vanniktech.emoji.RecentEmojiManager
import com.vanniktech.emoji.emoji.EmojiCategory
import emojicallbacks.EmojiClickCallback

/** The emoji pager's pages: the recent emojis first, then one page per category. */
class KeyboardThemeUsageDao(
    private val categories: Array<EmojiCategory>,
    private val listener: EmojiClickCallback,
    private val recent: RecentEmojiManager,
    private val variants: RecentEmojis,
) : PagerAdapter() {

    /** The recent page once it has been built. */
    @JvmField
    var recentPage: EmojiPage? = null

    /**
     * The extra page is the recent page ahead of the categories.
     */
    override fun getCount() = categories.size + 1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val page = if (position == 0) {
            // The recent page is kept so the recent emojis can be reached while it is live.
            EmojiPage(context, EmojiAdapter(context, recent.recentEmojis, variants, listener), recent).also { recentPage = it }
        } else {
            // The minus one offsets for the recent page, so position 1 shows categories[0].
            EmojiPage(context, EmojiAdapter(context, categories[position - 1].emojis.toList(), variants, listener), null)
        }
        container.addView(page.view)
        // The view itself is the page key, so isViewFromObject compares it by identity.
        return page.view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
        // Clears the recent page reference once its view leaves the pager.
        if (position == 0) recentPage = null
    }

    override fun isViewFromObject(view: View, item: Any) = view === item
}
