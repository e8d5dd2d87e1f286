/*
 * Tells the list differ how to compare clipboard categories: rows are the same category when
 * display names match, and unchanged when the models are equal.
 */
package ui.clipboard

import androidx.recyclerview.widget.DiffUtil
import app.clipboard.ClipboardCategoryUIModel

object CategoryDiffCallback : DiffUtil.ItemCallback<ClipboardCategoryUIModel>() {
    override fun areContentsTheSame(oldItem: ClipboardCategoryUIModel, newItem: ClipboardCategoryUIModel): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: ClipboardCategoryUIModel, newItem: ClipboardCategoryUIModel): Boolean =
        oldItem.displayName == newItem.displayName
}
