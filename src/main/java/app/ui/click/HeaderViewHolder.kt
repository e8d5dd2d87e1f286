/*
 * Shows a section title row whose root view is itself the TextView. The header object chooses
 * which of two string resources it displays.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView
import app.ui.click.LanguageListItem.LanguageHeader
import com.gardazo.fonts.R
import databinding.LanguageSelectionLabelBinding

class HeaderViewHolder(
    private val binding: LanguageSelectionLabelBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(header: LanguageHeader) {
        // The when covers every case of the sealed header type, so it needs no else branch.
        binding.root.text = when (header) {
            LanguageHeader.ActiveLanguagesHeader -> binding.root.context.getString(R.string.active_languages)
            LanguageHeader.AvailableLanguagesHeader -> binding.root.context.getString(R.string.available_languages)
        }
    }
}
