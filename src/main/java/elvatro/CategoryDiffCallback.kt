/*
 * Tells the category list how to diff rows: rows with the same name count as one item, and are
 * rebound only when they are not equal.
 */
package elvatro

import androidx.recyclerview.widget.DiffUtil
import ui.TextArtCategoryItem

internal object CategoryDiffCallback : DiffUtil.ItemCallback<TextArtCategoryItem>() {
    override fun areContentsTheSame(oldItem: TextArtCategoryItem, newItem: TextArtCategoryItem): Boolean =
            oldItem == newItem

    override fun areItemsTheSame(oldItem: TextArtCategoryItem, newItem: TextArtCategoryItem): Boolean =
            oldItem.name == newItem.name
}
