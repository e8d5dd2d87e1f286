package app.fontlist

import androidx.recyclerview.widget.RecyclerView

import com.gardazo.fonts.databinding.FontItemBinding

/**
 * ViewHolder for RecyclerView
 * An instance of this class is a View for a single cell
 */
class FontViewHolder(val binding: FontItemBinding) : RecyclerView.ViewHolder(binding.card)
