package emojicallbacks

import com.gardazo.fonts.keyboard.emoji.EmojiImageView
import com.vanniktech.emoji.emoji.Emoji

/** Told when an emoji of the panel is tapped, with the view that shows it. */
fun interface EmojiClickCallback {
    fun onEmojiClick(view: EmojiImageView, emoji: Emoji)
}
