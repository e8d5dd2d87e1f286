/*
 * Shows clipboard categories as rows, with updates diffed by display name through
 * CategoryDiffCallback. Creating a holder inflates the row, finds its name text and selection bar,
 * and stores their layout-default colour and background as view tags. Binding either paints both
 * with the item's override colour or restores those tagged defaults, so a recycled row does not
 * keep another item's colour. Selection only toggles the bar's visibility.
 */
package ui.clipboard

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.clipboard.ClipboardCategoryUIModel
import com.gardazo.fonts.R
import databinding.CategoryItemBinding
import app.ads.events.ThemeColors.getKeyTextColorRes
import app.ui.click.DispatchClickListener

class ClipboardCategoryAdapter(
    private val onCategoryClicked: (ClipboardCategoryUIModel) -> Unit,
) : ListAdapter<ClipboardCategoryUIModel, CategoryViewHolder>(CategoryDiffCallback) {
    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        with(holder.binding) {
            // The override is first mapped to a colour resource and then resolved against the
            // row's context; the same colour tints the text and fills the selection bar.
            item.overrideColor?.let { overrideColor ->
                ContextCompat.getColor(root.context, getKeyTextColorRes(overrideColor)).let { overrideColor ->
                    categoryName.setTextColor(overrideColor)
                    isSelectedView.background = ColorDrawable(overrideColor)
                }
            } ?: run {
                categoryName.setTextColor(categoryName.getTag(R.id.category_name) as ColorStateList)
                isSelectedView.background = isSelectedView.getTag(R.id.is_selected_view) as Drawable?
            }
            categoryName.text = item.displayName
            // INVISIBLE rather than GONE keeps the bar's space, so the row's layout does not shift
            // when selection changes.
            if (item.isSelected) isSelectedView.visibility = View.VISIBLE else isSelectedView.visibility = View.INVISIBLE
            root.setOnClickListener(DispatchClickListener(holder, item, 1))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.clipboard_category_item, parent, false)
        // missingId tracks which lookup is under way, so the exception below names the first
        // required view not found.
        var missingId = R.id.category_name
        val categoryName = ViewBindings.findChildViewById<TextView>(view, R.id.category_name)
        if (categoryName != null) {
            missingId = R.id.is_selected_view
            val isSelectedView = ViewBindings.findChildViewById<View>(view, R.id.is_selected_view)
            if (isSelectedView != null) {
                // Keep the layout's own colours so rows without an override can return to them.
                categoryName.setTag(R.id.category_name, categoryName.textColors)
                isSelectedView.setTag(R.id.is_selected_view, isSelectedView.background)
                val binding = CategoryItemBinding(view as ConstraintLayout, categoryName, isSelectedView)
                return CategoryViewHolder(binding, onCategoryClicked)
            }
        }
        // Reached only when a required child is absent from the inflated layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
