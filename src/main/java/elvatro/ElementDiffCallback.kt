/*
 * Diffs text-art rows: two Elements count as one item when both text and category match, and are
 * rebound only when they are not equal.
 */
package elvatro

import androidx.recyclerview.widget.DiffUtil
import ui.TextArtListItem

internal object ElementDiffCallback : DiffUtil.ItemCallback<TextArtListItem>() {
    override fun areContentsTheSame(oldItem: TextArtListItem, newItem: TextArtListItem): Boolean =
            oldItem == newItem

    override fun areItemsTheSame(oldItem: TextArtListItem, newItem: TextArtListItem): Boolean =
            (oldItem as? TextArtListItem.Element)?.text == (newItem as? TextArtListItem.Element)?.text &&
                    (oldItem as? TextArtListItem.Element)?.category == (newItem as? TextArtListItem.Element)?.category
}
