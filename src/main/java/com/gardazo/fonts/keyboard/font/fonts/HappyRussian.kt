package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class HappyRussian : Font {
    /**
     * Same two combining marks as Happy. Index is code - 'a', so code 'a' gives а and 'a' + 30
     * gives я; later codes give null.
     */
    private val lowercaseChars: Array<CharSequence> = arrayOf(
        "а\u0306\u0308", // ӓ,
        "б\u0306\u0308", // б̈,
        "в\u0306\u0308", // в̈,
        "г\u0306\u0308", // г̈,
        "д\u0306\u0308", // д̈,
        "е\u0306\u0308", // ё,
        "ж\u0306\u0308", // ӝ,
        "з\u0306\u0308", // ӟ,
        "и\u0306\u0308", // ӥ,
        "й\u0306\u0308", // й̈,
        "к\u0306\u0308", // к̈,
        "л\u0306\u0308", // л̈,
        "м\u0306\u0308", // м̈,
        "н\u0306\u0308", // н̈,
        "о\u0306\u0308", // ӧ,
        "п\u0306\u0308", // п̈,
        "р\u0306\u0308", // р̈,
        "с\u0306\u0308", // с̈,
        "т\u0306\u0308", // т̈,
        "у\u0306\u0308", // ӱ,
        "ф\u0306\u0308", // ф̈,
        "х\u0306\u0308", // х̈,
        "ц\u0306\u0308", // ц̈,
        "ч\u0306\u0308", // ӵ,
        "ш\u0306\u0308", // ш̈,
        "щ\u0306\u0308", // щ̈,
        "ы\u0306\u0308", // ӹ,
        "ь\u0306\u0308", // ь̈,
        "э\u0306\u0308", // ӭ,
        "ю\u0306\u0308", // ю̈,
        "я\u0306\u0308" // я̈
    )
    /**
     * Must keep the same order and length (31) as lowercaseChars so shift picks the matching
     * capital.
     */
    private val uppercaseChars: Array<CharSequence> = arrayOf(
        "А\u0306\u0308", // Ӓ,
        "Б\u0306\u0308", // Б̈,
        "В\u0306\u0308", // В̈,
        "Г\u0306\u0308", // Г̈,
        "Д\u0306\u0308", // Д̈,
        "Е\u0306\u0308", // Ё,
        "Ж\u0306\u0308", // Ӝ,
        "З\u0306\u0308", // Ӟ,
        "И\u0306\u0308", // Ӥ,
        "Й\u0306\u0308", // Й̈,
        "К\u0306\u0308", // К̈,
        "Л\u0306\u0308", // Л̈,
        "М\u0306\u0308", // М̈,
        "Н\u0306\u0308", // Н̈,
        "О\u0306\u0308", // Ӧ,
        "П\u0306\u0308", // П̈,
        "Р\u0306\u0308", // Р̈,
        "С\u0306\u0308", // С̈,
        "Т\u0306\u0308", // Т̈,
        "У\u0306\u0308", // Ӱ,
        "Ф\u0306\u0308", // Ф̈,
        "Х\u0306\u0308", // Х̈,
        "Ц\u0306\u0308", // Ц̈,
        "Ч\u0306\u0308", // Ӵ,
        "Ш\u0306\u0308", // Ш̈,
        "Щ\u0306\u0308", // Щ̈,
        "Ы\u0306\u0308", // Ӹ,
        "Ь\u0306\u0308", // Ь̈,
        "Э\u0306\u0308", // Ӭ,
        "Ю\u0306\u0308", // Ю̈,
        "Я\u0306\u0308" // Я̈
    )

    /**
     * Only Russian QWERTY gets a layout; every other subtype gets 0 rather than the English
     * fallback.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layoutResId else 0

    override val letters get() = lowercaseChars

    override val sizeScale get() = 1.0f

    override val letterSpacing get() = 0.00f

    override val isCaseSensitive = true

    override val isExperimental = false

    override val textScale get() = 1.0f

    override val shiftedLetters get() = uppercaseChars

    override val id: String get() = "HappyRussian"

    /**
     * Display name is built the same way, each Cyrillic letter followed by both marks.
     */
    override val displayName: String get() =
        "С\u0306\u0308м\u0306\u0308а\u0306\u0308и\u0306\u0308л\u0306\u0308и\u0306\u0308к\u0306\u0308"
}
