/*
 * Two row holders for the clipboard element list, one for entries and one for the add-item row,
 * share a sealed base whose bind takes any list model. Each holder saves its layout's default text
 * colour, and the element holder also its background, at construction. Every bind resets to those
 * defaults and then applies the item's overrides, so a recycled row drops earlier overrides. Each
 * holder ignores models of the other kind.
 */
package ui.clipboard

import app.ui.ClickListener
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.themes2.KeyBackgroundColor as ClipboardBackgroundColor
import app.clipboard.ClipboardUIModel
import app.clipboard.ClipboardUIModel.ClipboardAddItemUIModel
import app.clipboard.ClipboardUIModel.ClipboardElementUIModel
import com.gardazo.fonts.R
import databinding.ElementItemBinding
import app.ads.events.ThemeColors.getKeyTextColorRes
import app.ui.click.DispatchClickListener

sealed class ElementViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ClipboardUIModel)

    companion object

    class AddItemViewHolder(
        val binding: ElementItemBinding,
        val onAddItemClicked: () -> Unit,
    ) : ElementViewHolder(binding.root) {
        private val defaultTextColors = binding.elementText.textColors

        override fun bind(item: ClipboardUIModel) {
            if (item !is ClipboardAddItemUIModel) return
            binding.elementText.setTextColor(defaultTextColors)
            // Clearing the tint list undoes any tint an earlier bind applied to the background
            // drawable.
            binding.root.background.setTintList(null)
            // Here the override is already a colour resource, unlike element rows, which map
            // theirs through getKeyTextColorRes.
            item.overrideTextColor?.let {
                binding.elementText.setTextColor(
                    ContextCompat.getColor(binding.elementText.context, it),
                )
            }
            item.overrideBackgroundColor?.let {
                binding.root.background.setTint(
                    ContextCompat.getColor(binding.root.context, it),
                )
            }
            binding.root.setOnClickListener(ClickListener(this, 4))
        }
    }

    class ElementTextViewHolder(
        val binding: ElementItemBinding,
        val onElementClicked: (ClipboardElementUIModel) -> Unit,
    ) : ElementViewHolder(binding.root) {
        private val defaultTextColors = binding.elementText.textColors
        /**
         * Element rows swap the whole drawable rather than tinting it, so the original must be
         * kept in order to restore it.
         */
        private val defaultBackground = binding.root.background

        override fun bind(item: ClipboardUIModel) {
            if (item !is ClipboardElementUIModel) return
            binding.elementText.setTextColor(defaultTextColors)
            binding.root.background = defaultBackground
            item.overrideTextColor?.let {
                binding.elementText.setTextColor(
                    ContextCompat.getColor(binding.elementText.context, getKeyTextColorRes(it)),
                )
            }
            binding.elementText.text = item.displayName
            binding.root.setOnClickListener(DispatchClickListener(this, item, 2))
            // WHITE_20 is the only background override handled; without an override, the default
            // background restored above stays.
            item.overrideBackgroundColor?.let { backgroundColor ->
                binding.root.background =
                    when (backgroundColor) {
                        ClipboardBackgroundColor.WHITE_20 ->
                            ContextCompat.getDrawable(binding.root.context, R.drawable.key_background_white_20)
                    }
            }
        }
    }
}
