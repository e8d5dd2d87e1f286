/*
 * Text-art panel with a category bar and a pager of elements, kept in step in both directions.
 * Tapping an unselected category looks up its key by display name and moves the pager. A page
 * change rebuilds the category items with the new selection and colour, then scrolls the bar to
 * that item. Both paths read categoryElements and talleTorView from state, so nothing happens
 * until state is set.
 */
package com.gardazo.fonts.talleTor.uicomponents

import app.ui.ClickListener2
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.talletor.TextArtViewManager
import categories.CategoryItemFactory
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import com.gardazo.fonts.databinding.TextArtViewBinding
import talletor.TextArtCategory
import elvatro.TextArtCategoryAdapter
import touch.DelayedTouchListener
import view.animation.addPageSelectedListener

class TalleTorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: TextArtViewBinding = TextArtViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    // Moves the elements pager to the tapped category
    internal val adapter: TextArtCategoryAdapter = TextArtCategoryAdapter {
        // State is read when the tap happens, not when the adapter is built, so setting state
        // later still works.
        val state = state ?: return@TextArtCategoryAdapter
        if (!it.isSelected) {
            val categoryElements = state.categoryElements ?: return@TextArtCategoryAdapter
            val categories = categoryElements.keys.toList()

            // Keys are matched by building each key's unselected item name and comparing it to the
            // tapped name. If there is no context or no name matches, Symbols is used.
            val selectedCategory = categoryElements.keys.find { category ->
                state.talleTorView?.context.let { context ->
                    context?.let { CategoryItemFactory.toCategoryItem(category, false, context).name } == it.name
                }
            } ?: TextArtCategory.Symbols

            val selectedCategoryIndex = categories.indexOf(selectedCategory)

            // With keys [A, Symbols, B], tapping B gives index 2 and the pager goes to page 2. The
            // check skips the move when the fallback key is not among the keys (index -1).
            if (selectedCategoryIndex >= 0) {
                state.talleTorView?.binding?.elementsPager?.currentItem = selectedCategoryIndex
            }
        }
    }

    var state: TextArtViewManager? = null

    var pageIndexColor: KeyTextColor? = null
    var categoryIndexColor: KeyBackgroundColor? = null
    var categoriesColor: KeyTextColor? = null

    init {
        binding.talleTorSwitchBack.setOnClickListener(ClickListener2(this, 10))
        // Backspace uses a touch listener with a 500 ms setting rather than a click listener, and
        // it calls state only if state is set.
        binding.talleTorBackspace.setOnTouchListener(DelayedTouchListener(500L) { state?.onPerformBackspace() })
        binding.categoriesRecyclerView.adapter = adapter
        // With no item animator, list updates from submitList show without change animations.
        binding.categoriesRecyclerView.itemAnimator = null
        // Keeps the category bar in sync with the selected page
        addPageSelectedListener(binding.elementsPager) { index ->
            val state = state ?: return@addPageSelectedListener
            val currentCategoryElements = state.categoryElements ?: return@addPageSelectedListener
            // The page index picks the key at the same position in the map's key order, so pages
            // must follow that order. An index past the end stops here.
            val selectedCategory =
                currentCategoryElements.keys.toList().getOrNull(index) ?: return@addPageSelectedListener
            val splittingCategory = state.talleTorView ?: return@addPageSelectedListener

            val categoryItems = currentCategoryElements.keys.map {
                CategoryItemFactory.toCategoryItem(
                    it,
                    it == selectedCategory,
                    splittingCategory.context,
                )
            }

            val selectedCategoryIndex = categoryItems.indexOfFirst { it.isSelected }

            // categoriesColor is applied again on every page change, so a colour set later shows
            // up at the next change.
            val categoryItemItems = categoryItems.map { it.withIconColor(splittingCategory.categoriesColor) }
            splittingCategory.adapter.submitList(categoryItemItems)

            if (selectedCategoryIndex >= 0) {
                splittingCategory.binding.categoriesRecyclerView.scrollToPosition(selectedCategoryIndex)
            }
        }
    }

    fun setBottomBarIconsColor(id: Int) {
        // id must be a colour resource id.
        val color = this.context.getColor(id)
        binding.talleTorSwitchBack.setTextColor(color)
        val background = binding.talleTorSwitchBack.background as? GradientDrawable
        // mutate gives this view its own drawable state, so the stroke change does not reach other
        // views that share the drawable.
        background?.mutate()
        // The stroke is 1 pixel wide.
        background?.setStroke(1, color)

        binding.talleTorSwitchBack.background = background

        binding.talleTorBackspace.setColorFilter(color)
    }

    companion object {}
}
