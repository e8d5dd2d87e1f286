/*
 * Tells the list adapter's diff how font items compare: the same item means full equality, and the
 * same contents means an equal display name.
 */
package app.fontlist

import androidx.recyclerview.widget.DiffUtil
import app.fontlist2.FontUiModel

object FontDiffCallback : DiffUtil.ItemCallback<FontUiModel>() {
  override fun areItemsTheSame(oldItem: FontUiModel, newItem: FontUiModel): Boolean =
    oldItem == newItem

  override fun areContentsTheSame(oldItem: FontUiModel, newItem: FontUiModel): Boolean =
    oldItem.displayName == newItem.displayName
}
