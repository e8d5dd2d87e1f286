package app.keyboard

import com.gardazo.fonts.keyboard.font.fonts.Font
import ime.ImeSubtype

/**
 * Used to filter out keys in the [KeyRenderView].
 */
interface KeyFilter {

    /**
     * @param keyCode
     * @return true if the key should be included, otherwise false.
     */
    fun accepts(keyCode: Int): Boolean

    companion object {
        /**
         * Accepts every key code, for keyboards that need no filtering.
         */
        val ACCEPT_ALL = object : KeyFilter {
            override fun accepts(keyCode: Int) = true
        }
    }

    /** We filter all keys except those for the supplied [Font]. */
    class FontKeyFilter(val font: Font, val imeSubtype: ImeSubtype)
        : KeyFilter {
        /**
         * Keeps a key only when getCharacter returns non-null for this subtype.
         */
        override fun accepts(keyCode: Int) = font.getCharacter(keyCode, imeSubtype, false) != null
    }
}
