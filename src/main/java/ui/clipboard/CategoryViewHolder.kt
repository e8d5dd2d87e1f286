/*
 * Holds one category row's inflated binding together with the callback to run when a category is
 * clicked.
 */
package ui.clipboard

import androidx.recyclerview.widget.RecyclerView
import app.clipboard.ClipboardCategoryUIModel
import databinding.CategoryItemBinding

class CategoryViewHolder(
    val binding: CategoryItemBinding,
    val onCategoryClicked: (ClipboardCategoryUIModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
