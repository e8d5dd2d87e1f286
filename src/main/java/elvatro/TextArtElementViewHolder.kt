/*
 * Row holders for the text-art element list: a sealed base whose bind accepts any TextArtListItem.
 * ElementViewHolder ignores items that are not Elements. For an Element, it resets the text color
 * and background to the layout's values, then applies the item's optional key text color and
 * background. It also sets the text and attaches a click listener. Resetting first matters because
 * holders are recycled, so one item's colors would otherwise carry over to the next.
 */
package elvatro

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardazo.fonts.R
import com.gardazo.fonts.databinding.TextArtElementItemBinding
import app.ads.events.ThemeColors.getKeyTextColorRes
import app.themes2.KeyBackgroundColor as KeyBackground
import ui.TextArtListItem
import app.ui.click.DispatchClickListener

sealed class TextArtElementViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    companion object {}

    abstract fun bind(item: TextArtListItem)

    class ElementViewHolder(
        private val binding: TextArtElementItemBinding,
        val onElementClicked: (TextArtListItem.Element) -> Unit
    ) : TextArtElementViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        // Read once when the holder is built, before any bind changes them, so each bind starts
        // from the layout's look.
        private val defaultTextColors = binding.elementText.textColors
        private val defaultBackground = binding.root.background

        override fun bind(item: TextArtListItem) {
            // Other item types return here, so the row keeps whatever it showed before.
            if (item !is TextArtListItem.Element) return

            // A null keyTextColor keeps the layout's text color.
            binding.elementText.setTextColor(defaultTextColors)
            binding.root.background = defaultBackground
            item.keyTextColor?.let { colorRes ->
                binding.elementText.setTextColor(
                    ContextCompat.getColor(
                        binding.elementText.context,
                        getKeyTextColorRes(colorRes)
                    )
                )
            }

            binding.elementText.text = item.text

            binding.root.setOnClickListener(DispatchClickListener(this, item, 11))

            // Without one the layout's background stays; the when must cover every KeyBackground
            // value.
            item.background?.let { bg ->
                binding.root.background =
                    when (bg) {
                        KeyBackground.WHITE_20 ->
                            ContextCompat.getDrawable(binding.root.context, R.drawable.key_background_white_20)
                }
            }
        }
    }
}
