/*
 * Compares clipboard rows for the differ: two elements are the same item when both display name
 * and category agree, and unchanged when the models are equal.
 */
package ui.clipboard

import androidx.recyclerview.widget.DiffUtil
import app.clipboard.ClipboardUIModel
import app.clipboard.ClipboardUIModel.ClipboardElementUIModel

object ElementDiffCallback : DiffUtil.ItemCallback<ClipboardUIModel>() {
    override fun areContentsTheSame(oldItem: ClipboardUIModel, newItem: ClipboardUIModel): Boolean = oldItem == newItem

    /**
     * Non-element rows cast to null on both sides, so any two add rows count as the same item.
     */
    override fun areItemsTheSame(oldItem: ClipboardUIModel, newItem: ClipboardUIModel): Boolean =
        (oldItem as? ClipboardElementUIModel)?.displayName == (newItem as? ClipboardElementUIModel)?.displayName &&
            (oldItem as? ClipboardElementUIModel)?.category == (newItem as? ClipboardElementUIModel)?.category
}
