/*
 * Shows clipboard entries and the add-item row in one list, picking a layout for each kind of
 * item. getItemViewType maps elements to 1 and the add row to 2; onCreateViewHolder inflates the
 * matching layout, checks that it contains element_text, and wraps it in the matching holder type
 * with its callback. Binding itself is left entirely to each holder's bind.
 */
package ui.clipboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.clipboard.ClipboardUIModel
import app.clipboard.ClipboardUIModel.ClipboardAddItemUIModel
import app.clipboard.ClipboardUIModel.ClipboardElementUIModel
import com.gardazo.fonts.R
import databinding.ElementItemBinding

class ClipboardElementAdapter(
    private val onAddItemClicked: () -> Unit,
    private val onElementClicked: (ClipboardElementUIModel) -> Unit,
) : ListAdapter<ClipboardUIModel, ElementViewHolder>(ElementDiffCallback) {
    override fun onBindViewHolder(
        holder: ElementViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The when covers both model subtypes with no else branch, so a new subtype of the sealed
     * model will not compile until it is given a type here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ClipboardElementUIModel -> 1
            is ClipboardAddItemUIModel -> 2
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ElementViewHolder =
        when (viewType) {
            1 -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.clipboard_element_item, parent, false)
                val elementText = ViewBindings.findChildViewById<TextView>(view, R.id.element_text)
                // A layout without element_text fails here, naming the resource, rather than later
                // during binding.
                if (elementText == null) {
                    val resourceName = view.resources.getResourceName(R.id.element_text)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val binding = ElementItemBinding(view as ConstraintLayout, elementText)
                ElementViewHolder.ElementTextViewHolder(binding, onElementClicked)
            }
            // Both layouts reuse ElementItemBinding, so the add-item layout must also have a
            // ConstraintLayout root and an element_text child.
            2 -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.clipboard_add_item_item, parent, false)
                val elementText = ViewBindings.findChildViewById<TextView>(view, R.id.element_text)
                if (elementText == null) {
                    val resourceName = view.resources.getResourceName(R.id.element_text)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val binding = ElementItemBinding(view as ConstraintLayout, elementText)
                ElementViewHolder.AddItemViewHolder(binding, onAddItemClicked)
            }
            else -> throw IllegalStateException(UnsupportedViewType(viewType).invoke())
        }
}
