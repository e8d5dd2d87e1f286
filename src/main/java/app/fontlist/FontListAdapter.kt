/*
 * Shows font items in a RecyclerView, with list changes diffed by FontDiffCallback.
 * onCreateViewHolder inflates a card layout and binds its name text by hand, and onBindViewHolder
 * fills in the name and tints the background.
 */
package app.fontlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings

import com.gardazo.fonts.R

import com.gardazo.fonts.databinding.FontItemBinding

import app.fontlist2.FontUiModel

class FontListAdapter : ListAdapter<FontUiModel, FontViewHolder>(FontDiffCallback) {
  override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
    val context = holder.binding.displayName.context
    val mItem = currentList[position]
    holder.binding.displayName.text = mItem.displayName
    // The tint is set on the view's existing background drawable, and that same drawable is
    // assigned back.
    holder.binding.displayName.background =
      holder.binding.displayName.background.apply {
        setTint(context.getColor(R.color.bkg_font_button))
      }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.font_item, parent, false)

    val displayName = ViewBindings.findChildViewById<TextView>(view, R.id.display_name_text)
    if (displayName == null) {
      val resourceName = view.resources.getResourceName(R.id.display_name_text)
      // Creation fails at once if the layout lacks the name view, and the message names the
      // missing ID.
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // The cast needs the inflated layout's root to be a CardView, or it throws.
    return FontViewHolder(FontItemBinding(view as CardView, displayName))
  }
}
