/*
 * Feeds category rows into a RecyclerView as a ListAdapter diffed by CategoryDiffCallback. Each
 * new row inflates the category layout and looks up its two required children by id. It wraps them
 * in a binding for a CategoryViewHolder, which also gets the click callback. Binding casts the
 * holder back and passes it the item at that position.
 */
package elvatro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gardazo.fonts.R
import com.gardazo.fonts.databinding.TextArtCategoryItemBinding
import ui.TextArtCategoryItem

internal class TextArtCategoryAdapter(
        private val onCategoryClicked: (TextArtCategoryItem) -> Unit
) : ListAdapter<TextArtCategoryItem, RecyclerView.ViewHolder>(CategoryDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.text_art_category_item, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.category_name
        val categoryName = ViewBindings.findChildViewById<TextView>(view, R.id.category_name)
        if (categoryName != null) {
            // The id moves on before the second lookup, so the error names whichever view is
            // absent; for example, a row with category_name but no is_selected_view reports
            // is_selected_view.
            missingId = R.id.is_selected_view
            val isSelectedView = ViewBindings.findChildViewById<View>(view, R.id.is_selected_view)
            if (isSelectedView != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // throws ClassCastException.
                val binding = TextArtCategoryItemBinding(view as ConstraintLayout, categoryName, isSelectedView)
                return CategoryViewHolder(binding, onCategoryClicked)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as CategoryViewHolder).bind(currentList[position])
}
