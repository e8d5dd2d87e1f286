/*
 * Binds one category row. It shows the name, tints the name and selection indicator from the
 * item's optional color resource, shows the indicator only for the selected item, and attaches a
 * click listener. The layout's colors are saved when the holder is built, so a recycled holder can
 * go back to them.
 */
package elvatro

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardazo.fonts.databinding.TextArtCategoryItemBinding
import app.ads.events.ThemeColors.getKeyTextColorRes
import ui.TextArtCategoryItem
import app.ui.click.SwitchClickListener

internal class CategoryViewHolder(
        private val binding: TextArtCategoryItemBinding,
        val onCategoryClicked: (TextArtCategoryItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Read once from the inflated layout, before any bind changes it, so each bind can restore
     * these when an item has no color.
     */
    private val defaultTextColors = binding.categoryName.textColors
    private val defaultIndicatorBackground = binding.isSelectedView.background

    fun bind(item: TextArtCategoryItem) {
        // With a null colorRes, the text and indicator keep the layout's colors.
        binding.categoryName.setTextColor(defaultTextColors)
        binding.isSelectedView.background = defaultIndicatorBackground
        item.colorRes?.let { colorRes ->
            val textColor = ContextCompat.getColor(binding.root.context, getKeyTextColorRes(colorRes))
            binding.categoryName.setTextColor(textColor)
            binding.isSelectedView.background = ColorDrawable(textColor)
        }
        binding.categoryName.text = item.name

        if (item.isSelected) {
            binding.isSelectedView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row's layout does not
            // shift when selection changes.
            binding.isSelectedView.visibility = View.INVISIBLE
        }

        binding.root.setOnClickListener(SwitchClickListener(this, item, 6))
    }
}
