package com.gardazo.fonts.font

interface EmojiFont : Font {
    override val supportPopup: Boolean
        get() = false

    // Emoji keys use codes counted from START_CODE; only the lowercase set is used.
    override fun letter(value: Int, isShifted: Boolean): CharSequence? {
        // Code 1001 maps to index 0. Codes outside the table give null, and shift is ignored.
        val index = value - START_CODE
        return if (index in lowercase.indices) lowercase[index] else null
    }

    companion object {
        private const val START_CODE = 1001
    }
}
