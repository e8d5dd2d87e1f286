/*
 * Feeds text-art elements into a RecyclerView as a ListAdapter diffed by ElementDiffCallback.
 * getItemViewType maps each item to a view type code, and onCreateViewHolder builds the holder for
 * that code. onBindViewHolder casts the holder to TextArtElementViewHolder and binds the item at
 * that position. Each element row holds one TextView, and taps go to the click callback.
 */
package elvatro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gardazo.fonts.R
import com.gardazo.fonts.databinding.TextArtElementItemBinding
import ui.TextArtListItem

internal class TextArtElementAdapter(
        private val onElementClicked: (TextArtListItem.Element) -> Unit
) : ListAdapter<TextArtListItem, RecyclerView.ViewHolder>(ElementDiffCallback) {

    private object ViewType {
        const val Element = 1
    }

    /**
     * The when has no else, so it compiles only while every TextArtListItem subtype has a branch;
     * adding a subtype means adding a view type here.
     */
    override fun getItemViewType(position: Int): Int =
            when (getItem(position)) {
                is TextArtListItem.Element -> ViewType.Element
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TextArtElementViewHolder).bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                ViewType.Element -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.text_art_element_item, parent, false)
                    // A missing element_text fails at once with the resource name of that id.
                    val elementText = ViewBindings.findChildViewById<TextView>(view, R.id.element_text)
                            ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.element_text)
                            )
                    TextArtElementViewHolder.ElementViewHolder(
                            TextArtElementItemBinding(view as ConstraintLayout, elementText),
                            onElementClicked
                    )
                }
                else -> error(UnsupportedViewTypeMessage(viewType)())
            }
}
