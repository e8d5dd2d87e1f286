package emojis

import com.gardazo.fonts.R
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.emoji.EmojiCategory

/**
 * The emoji panel's categories, each a Unicode block of emoji (no emoji data set ships with the app),
 * installed as the emoji library's provider so that it finds the stored recent emojis again. Each
 * emoji shows a placeholder image until emoji images are added.
 */
class FontUsageDao_Impl private constructor() : EmojiProvider {

    private val categories: Array<EmojiCategory> = arrayOf(
        BlockCategory(0x1F600..0x1F64F, R.drawable.emoji_category_smileys, R.string.emoji_category_smileys),
        BlockCategory(0x1F400..0x1F43E, R.drawable.emoji_category_animals, R.string.emoji_category_animals),
        BlockCategory(0x1F345..0x1F37F, R.drawable.emoji_category_food, R.string.emoji_category_food),
        BlockCategory(0x1F680..0x1F6C5, R.drawable.emoji_category_travel, R.string.emoji_category_travel),
    )

    override fun getCategories() = categories

    private class BlockCategory(codePoints: IntRange, private val icon: Int, private val name: Int) : EmojiCategory {
        private val emojis = codePoints.map { Emoji(it, arrayOf(), R.drawable.emoji_placeholder, false) }.toTypedArray()
        override fun getEmojis() = emojis
        override fun getIcon() = icon
        override fun getCategoryName() = name
    }

    companion object {
        @JvmStatic
        val instance: FontUsageDao_Impl by lazy { FontUsageDao_Impl().also { EmojiManager.install(it) } }
    }
}
