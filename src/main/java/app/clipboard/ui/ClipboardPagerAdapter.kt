/*
 * Supplies a ViewPager with one page per clipboard category, taking pages in the key order of
 * categoryElements. instantiateItem inflates a page, adds it to the container and returns the page
 * view itself as its key. It fills the page's grid RecyclerView with that category's items,
 * recoloured with the adapter's colours. destroyItem later removes that same view. The orientation
 * is read as each page is built, so pages created after a rotation get the new column count.
 */
package app.clipboard.ui

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import app.clipboard.ClipboardCategoryUIModel
import app.clipboard.ClipboardUIModel
import app.clipboard.ClipboardUIModel.ClipboardElementUIModel
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import app.themes2.KeyTextColor.ADAPTIVE
import app.themes2.KeyTextColor.DARK
import app.themes2.KeyTextColor.PURE_WHITE
import com.gardazo.fonts.R
import ui.clipboard.ClipboardElementAdapter

/**
 * A null textColor or backgroundColor leaves the matching item override unset rather than forcing
 * a colour.
 */
class ClipboardPagerAdapter(
    private val context: Context,
    private val categoryElements: Map<ClipboardCategoryUIModel, List<ClipboardUIModel>>,
    private val textColor: KeyTextColor?,
    private val backgroundColor: KeyBackgroundColor?,
    private val onAddClick: () -> Unit,
    private val onItemClick: (ClipboardElementUIModel) -> Unit,
) : PagerAdapter() {

    companion object {
        /**
         * Number of grid columns: 3 in portrait and 6 in landscape.
         */
        const val PortraitSpanCount = 3
        const val LandscapeSpanCount = 6
    }

    /**
     * One page per category key; an empty map yields no pages.
     */
    override fun getCount(): Int = categoryElements.keys.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated view as the page object, so a page matches only its
        // own view.
        return view == `object`
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        var inflater: LayoutInflater = LayoutInflater.from(context)
        // The layout is inflated without a parent and added to the container explicitly below. The
        // cast fails if the layout's root is not a LinearLayout.
        val view: LinearLayout = inflater.inflate(R.layout.clipboard_page_view, null, false) as LinearLayout
        // If the layout lacks this view, the exception is thrown before the page is added to the
        // container.
        val recyclerView: RecyclerView =
            ViewBindings.findChildViewById(view, R.id.elements_recycler_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.elements_recycler_view),
                )
        collection.addView(view)

        // Calculate the category for the position
        val category: ClipboardCategoryUIModel = categoryElements.keys.toList()[position]

        recyclerView.apply {
            val orientation = context.resources.configuration.orientation
            // Any orientation other than landscape, including undefined, falls back to the
            // portrait count.
            val spanCount = when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> LandscapeSpanCount
                else -> PortraitSpanCount
            }
            layoutManager = GridLayoutManager(context, spanCount)
        }
        // Set the adapter.
        val clipboardElementAdapter =
            ClipboardElementAdapter(
                onAddItemClicked = onAddClick,
                onElementClicked = { onItemClick(it) },
            )
        // Sets all the text and background colors for the elements.
        val convertedItems: List<ClipboardUIModel>? =
            categoryElements[category]?.map { clipboardUIModel ->
                when (clipboardUIModel) {
                    is ClipboardElementUIModel ->
                        with(clipboardUIModel) {
                            // Each element is rebuilt with the same display fields and this adapter's colours.
                            ClipboardElementUIModel(
                                displayName = displayName,
                                category = this.category,
                                content = content,
                                overrideTextColor = textColor,
                                overrideBackgroundColor = backgroundColor,
                            )
                        }

                    is ClipboardUIModel.ClipboardAddItemUIModel ->
                        with(clipboardUIModel) {
                            // The add-item tile's colours depend only on textColor. PURE_WHITE and
                            // ADAPTIVE map to the light resources, DARK maps to the dark ones, and
                            // null leaves no override. Because this when is exhaustive, a new
                            // KeyTextColor value will not compile until it is handled here.
                            ClipboardUIModel.ClipboardAddItemUIModel(
                                overrideTextColor =
                                    when (textColor) {
                                        PURE_WHITE, ADAPTIVE -> R.color.clipboard_add_item_text_color_light
                                        DARK -> R.color.clipboard_add_item_text_color_dark
                                        null -> null
                                    },
                                overrideBackgroundColor =
                                    when (textColor) {
                                        PURE_WHITE, ADAPTIVE -> R.color.clipboard_add_item_bg_color_light
                                        DARK -> R.color.clipboard_add_item_bg_color_dark
                                        null -> null
                                    },
                            )
                        }
                }
            }
        // The list is submitted before the adapter is attached to the RecyclerView.
        clipboardElementAdapter.submitList(convertedItems)
        recyclerView.adapter = clipboardElementAdapter
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The view is the object returned by instantiateItem, so removing it detaches that page.
        collection.removeView(view as? View)
    }
}
