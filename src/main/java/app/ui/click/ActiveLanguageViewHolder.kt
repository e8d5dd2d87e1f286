/*
 * Binds one language row by showing its display name and flag text, and showing the delete button
 * and move handle only for editable rows. Clicks on the row and on the delete button go to
 * listener objects built from this holder and the bound item.
 */
package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.LanguageListItem.Element
import databinding.LanguageSelectionItemBinding
import ui.KeyboardLanguageUiModel

class ActiveLanguageViewHolder(
    private val binding: LanguageSelectionItemBinding,
    val onItemClicked: (KeyboardLanguageUiModel) -> Unit,
    val onDeleteButtonClicked: (KeyboardLanguageUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Element, isEditable: Boolean) {
        binding.itemLanguageSelectionName.text = item.model.displayName
        binding.itemLanguageSelectionFlag.text = item.model.flag
        // Only active languages are bound as editable. GONE also removes the hidden controls from
        // the layout, so read-only rows take no space for them.
        binding.itemLanguageSelectionDeleteButton.visibility = if (isEditable) View.VISIBLE else View.GONE
        binding.itemLanguageSelectionMoveHandle.visibility = if (isEditable) View.VISIBLE else View.GONE

        binding.itemLanguageSelectionDeleteButton.setOnClickListener(DispatchClickListener(this, item, 0))

        itemView.setOnClickListener(SwitchClickListener(this, item, 0))
    }
}
