package elvatro

import androidx.recyclerview.widget.DiffUtil
import ui.TalleTorCategoryItem

internal object CategoryDiffCallback : DiffUtil.ItemCallback<TalleTorCategoryItem>() {
    override fun areContentsTheSame(oldItem: TalleTorCategoryItem, newItem: TalleTorCategoryItem): Boolean =
            oldItem == newItem

    /**
     * Items with the same name count as the same row; full equality decides whether it is rebound.
     */
    override fun areItemsTheSame(oldItem: TalleTorCategoryItem, newItem: TalleTorCategoryItem): Boolean =
            oldItem.name == newItem.name
}
