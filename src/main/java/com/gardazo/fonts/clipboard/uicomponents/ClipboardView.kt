package com.gardazo.fonts.clipboard.uicomponents

import app.ui.ClickListener2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.clipboard.ui.ClipboardViewManager
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import databinding.ClipboardViewBinding
import ui.clipboard.ClipboardCategoryAdapter

/**
 * The phrases panel: category tabs over pages of phrases. [manager] fills it; a tab moves the
 * pages to its category and the pages mark their tab.
 */
class ClipboardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: ClipboardViewBinding = ClipboardViewBinding.inflate(LayoutInflater.from(context), this)

    var manager: ClipboardViewManager? = null

    /** Colours of the theme that the manager hands to the pages and tabs it builds. */
    var overrideElementsTextColor: KeyTextColor? = null
    var overrideElementsBackgroundColor: KeyBackgroundColor? = null
    var overrideCategoriesColor: KeyTextColor? = null

    val categoriesAdapter: ClipboardCategoryAdapter = ClipboardCategoryAdapter { category ->
        val index = categoriesAdapter.currentList.indexOfFirst { it.displayName == category.displayName }
        if (index >= 0) binding.pager.currentItem = index
    }

    init {
        binding.categoriesRecyclerView.adapter = categoriesAdapter
        binding.categoriesRecyclerView.itemAnimator = null
        binding.clipboardSwitchBack.setOnClickListener(ClickListener2(this, 5))
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                categoriesAdapter.submitList(
                    categoriesAdapter.currentList.mapIndexed { index, category -> category.copy(isSelected = index == position) },
                )
                binding.categoriesRecyclerView.scrollToPosition(position)
            }
        })
    }

    /** [id] is a colour resource id, not a colour value. */
    fun setBottomBarIconsColor(id: Int) {
        binding.clipboardSwitchBack.setTextColor(context.getColor(id))
    }
}
