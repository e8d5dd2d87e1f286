/*
 * Binds the rows of the keyboard themes list to their views; each holder gets the base
 * ThemeUiModel and acts only on its own subtype. Category rows show a localized header per
 * ThemeCategory. Theme cards load a preview image with Glide and show the selection overlay and
 * crown from model flags. They also draw a sample key whose colors come from ThemeColors and whose
 * width is a twelfth of the window width.
 */
package app.ads.events

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.themes.ThemeCategory
import com.bumptech.glide.Glide
import com.gardazo.fonts.R
import com.gardazo.fonts.databinding.KeyboardThemeCategoryItemBinding
import com.gardazo.fonts.databinding.KeyboardThemeItemBinding
import screen.WindowSizing
import app.ui.click.DispatchClickListener

sealed class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: ThemeUiModel)

    companion object

    class CategoryViewHolder(
        val binding: KeyboardThemeCategoryItemBinding
    ) : ThemeViewHolder(binding.root) {

        override fun bind(model: ThemeUiModel) {
            // A model of the other kind leaves the row untouched, so the adapter's view type for a
            // position must match its model class.
            if (model !is ThemeUiModel.CategoryUiModel) return
            // Used as an expression with no else, this when must name every ThemeCategory, so a
            // new category fails to compile until it gets a string here.
            binding.root.text = when(model.category) {
                ThemeCategory.DEFAULT -> binding.root.context.getString(R.string.keyboard_themes_category_default)
                ThemeCategory.ANIMALS -> binding.root.context.getString(R.string.keyboard_themes_category_animals)
                ThemeCategory.ZODIAC -> binding.root.context.getString(R.string.keyboard_themes_category_zodiac)
                ThemeCategory.KAWAII -> binding.root.context.getString(R.string.keyboard_themes_category_kawaii)
                ThemeCategory.SPACE -> binding.root.context.getString(R.string.keyboard_themes_category_space)
                ThemeCategory.NATURE -> binding.root.context.getString(R.string.keyboard_themes_category_nature)
                ThemeCategory.AESTHETIC -> binding.root.context.getString(R.string.keyboard_themes_category_aesthetic)
                ThemeCategory.NEON -> binding.root.context.getString(R.string.keyboard_themes_category_neon)
                ThemeCategory.SKY -> binding.root.context.getString(R.string.keyboard_themes_category_sky)
                ThemeCategory.PASTEL -> binding.root.context.getString(R.string.keyboard_themes_category_pastel)
                ThemeCategory.SEA -> binding.root.context.getString(R.string.keyboard_themes_category_sea)
                ThemeCategory.SECRET -> binding.root.context.getString(R.string.keyboard_themes_category_secret)
            }
        }
    }

    class ThemeCardViewHolder(
        val binding: KeyboardThemeItemBinding,
        val onThemeClicked: (themeId: String) -> Unit
    ) : ThemeViewHolder(binding.root) {
        companion object {
            const val TYPE_THEME = 0

        }

        override fun bind(model: ThemeUiModel) {
            if (model !is ThemeUiModel.KeyboardThemeUiModel) return
            // Glide.with(view) ties the load to that view's lifecycle, and into() replaces any
            // load still pending on the recycled ImageView.
            Glide.with(binding.previewImage)
                .load(model.displayImageId)
                .into(binding.previewImage)
            binding.selectionForeground.isVisible = model.isSelected
            // A new listener is set on every bind so that a recycled card dispatches the model it
            // now shows, not an earlier one.
            binding.themeCard.setOnClickListener(DispatchClickListener(this, model, 12))

            binding.crownIcon.isVisible = model.isLocked
            val context = binding.keyPreview.context
            // Reset to visible first because an earlier bind may have hidden the key; without
            // this, a recycled card would keep it hidden.
            binding.keyPreview.isVisible = true
            if (model.textColor != null) {
                binding.keyPreview.setTextColor(context.getColor(ThemeColors.getKeyTextColorRes(model.textColor)))
            }
            if (model.keyBackgroundColor != null) {
                binding.keyPreview.background.setTint(context.getColor(ThemeColors.getKeyBackgroundColorRes(model.keyBackgroundColor)))
            }

            // A twelfth of the screen width
            binding.keyPreview.updateLayoutParams {
                // For a window 1080 wide this gives 1080 / 12 = 90; integer division drops any
                // remainder.
                width = WindowSizing.sizeProvider.windowSize(context).width / 12
            }

            // If any of the values aren't set, don't show the key
            if (model.textColor == null || model.keyBackgroundColor == null) {
                // INVISIBLE rather than GONE keeps the key's space in the layout, so cards with
                // and without a preview line up the same.
                binding.keyPreview.isInvisible = true
            }
        }
    }
}
