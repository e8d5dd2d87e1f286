/*
 * Tells the list adapter when two theme list models are the same entry and when their shown
 * contents changed.
 */
package app.ads.events

import androidx.recyclerview.widget.DiffUtil

object KeyboardThemeDiffCallback : DiffUtil.ItemCallback<ThemeUiModel>() {

    /**
     * Two items have the same contents only when they are fully equal.
     */
    override fun areContentsTheSame(oldItem: ThemeUiModel, newItem: ThemeUiModel): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: ThemeUiModel, newItem: ThemeUiModel): Boolean {
        // For two theme models, both category sides are null, so themeId alone decides; for two
        // categories, the reverse.
        return (oldItem as? ThemeUiModel.KeyboardThemeUiModel)?.themeId == (newItem as? ThemeUiModel.KeyboardThemeUiModel)?.themeId
                &&  (oldItem as? ThemeUiModel.CategoryUiModel)?.category ==(newItem as? ThemeUiModel.CategoryUiModel)?.category
    }
}
