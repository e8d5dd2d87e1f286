/*
 * Pages text-art elements by category for a ViewPager, one page per map key. Each page inflates a
 * layout holding a grid RecyclerView, fills it with that category's elements recoloured with the
 * given text and background colours, and forwards element taps to the click callback. The inflated
 * root view is both the page shown and the key object returned to the pager, so identity
 * comparison is enough to match them.
 */
package app.talletor

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.gardazo.fonts.R
import elvatro.TextArtElementAdapter
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import ui.TextArtCategoryItem
import ui.TextArtListItem

internal class TextArtPagerAdapter(
    private val context: Context,
    private val elementsByCategory: Map<TextArtCategoryItem, List<TextArtListItem.Element>>,
    private val textColor: KeyTextColor?,
    private val backgroundColor: KeyBackgroundColor?,
    private val onElementClick: (TextArtListItem.Element) -> Unit,
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent so the root can be added to the pager container explicitly
        // below.
        val view = inflater.inflate(R.layout.text_art_page_view, null, false)

        val recyclerView = view.findViewById<RecyclerView>(R.id.elements_recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.elements_recycler_view)
            )
        // The layout root must be a LinearLayout, otherwise this cast throws.
        val root = view as LinearLayout
        collection.addView(root)

        // Page order follows the map's key iteration order, so position 0 is the first key.
        val category = elementsByCategory.keys.toList()[position]
        // Three columns in portrait and six in landscape, fixed when the page is created.
        val spanCount =
            if (recyclerView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 3
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        val adapter = TextArtElementAdapter { element -> onElementClick(element) }
        // Every element is copied with the pager's colours, so elements passed in with null
        // colours take them here; a category with no entry gives a null list.
        val elements = elementsByCategory[category]
            ?.map {
                when (it) {
                    is TextArtListItem.Element ->
                        it.copy(keyTextColor = textColor, background = backgroundColor)
                }
            }
        adapter.submitList(elements)
        recyclerView.adapter = adapter

        return root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Removes the same root view that instantiateItem returned for this page.
        collection.removeView(view as? View)
    }

    override fun getCount(): Int = elementsByCategory.keys.size

    /**
     * Works because instantiateItem returns the root view itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    companion object
}
