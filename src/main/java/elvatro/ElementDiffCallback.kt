package elvatro

import androidx.recyclerview.widget.DiffUtil
import ui.TalleTorListItem

internal object ElementDiffCallback : DiffUtil.ItemCallback<TalleTorListItem>() {
    override fun areContentsTheSame(oldItem: TalleTorListItem, newItem: TalleTorListItem): Boolean =
            oldItem == newItem

    /**
     * Identity is text plus category; two non-Element items both compare as null and so count as
     * the same.
     */
    override fun areItemsTheSame(oldItem: TalleTorListItem, newItem: TalleTorListItem): Boolean =
            (oldItem as? TalleTorListItem.Element)?.text == (newItem as? TalleTorListItem.Element)?.text &&
                    (oldItem as? TalleTorListItem.Element)?.category == (newItem as? TalleTorListItem.Element)?.category
}
