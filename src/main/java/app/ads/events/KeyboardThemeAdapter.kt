/*
 * Shows theme cards and category headers in one list. Each item's kind sets its view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to that
 * holder's bind. Only theme cards get onItemClick, and list updates are diffed through
 * KeyboardThemeDiffCallback.
 */
package app.ads.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.gardazo.fonts.databinding.KeyboardThemeCategoryItemBinding
import com.gardazo.fonts.databinding.KeyboardThemeItemBinding

class KeyboardThemeAdapter(
  private val onItemClick: (String) -> Unit,
) : ListAdapter<ThemeUiModel, ThemeViewHolder>(KeyboardThemeDiffCallback) {

    /**
     * The id is the hashCode of the theme id, or of the category's string form, widened from Int
     * to Long.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is ThemeUiModel.KeyboardThemeUiModel -> {
                item.themeId.hashCode().toLong()
            }
            is ThemeUiModel.CategoryUiModel -> {
                item.category.toString().hashCode().toLong()
            }
        }
    }

    /**
     * The numbers 1 and 2 must match the cases handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ThemeUiModel.KeyboardThemeUiModel -> 1
            is ThemeUiModel.CategoryUiModel -> 2
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThemeViewHolder {
        // Any view type other than 1 or 2 reaches error, which throws an IllegalStateException.
        return when (viewType) {
            1 -> {
                val binding = KeyboardThemeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ThemeViewHolder.ThemeCardViewHolder(binding, onItemClick)
            }

            2 -> {
                val binding = KeyboardThemeCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ThemeViewHolder.CategoryViewHolder(binding)
            }

            else -> error { "How did you end up here? ViewType $viewType is not supported." }
        }
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        // currentList holds the same items that getItem reads, so the holder gets the model at
        // this position.
        holder.bind(currentList[position])
    }
}
