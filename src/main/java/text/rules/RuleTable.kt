package text.rules

import ime.ImeSubtype

/**
 * Long-press popups of the letter keys, by subtype id and then by letter. The Russian subtype has
 * its own rules; every other subtype types on the English layout and shares the Latin rules.
 */
object RuleTable {

    /**
     * [symbols] are the letter and its precomposed variants, shown as they are by the plain fonts.
     * [extraSymbols] are the combining marks that styled fonts append to their own letter.
     */
    class TextRules(val symbols: List<String>, val extraSymbols: List<String>)

    private val latin: Map<Char, TextRules> = mapOf(
        'e' to TextRules(
            listOf("e", "è", "é", "ê", "ë", "ē", "ė", "ę"),
            listOf("\u0300", "\u0301", "\u0302", "\u0308", "\u0304", "\u0307", "\u0328")
        ),
        'y' to TextRules(listOf("y", "ÿ"), listOf("\u0308")),
        'u' to TextRules(
            listOf("u", "û", "ü", "ù", "ú", "ū"),
            listOf("\u0302", "\u0308", "\u0300", "\u0301", "\u0304")
        ),
        'i' to TextRules(
            listOf("i", "î", "ï", "í", "ī", "į", "ì"),
            listOf("\u0302", "\u0308", "\u0301", "\u0304", "\u0328", "\u0300")
        ),
        'o' to TextRules(
            listOf("o", "ô", "ö", "ò", "ó", "œ", "ø", "ō", "õ"),
            listOf("\u0302", "\u0308", "\u0300", "\u0301", "\u0304", "\u0303")
        ),
        'a' to TextRules(
            listOf("a", "à", "á", "â", "ä", "æ", "ã", "å", "ā"),
            listOf("\u0300", "\u0301", "\u0302", "\u0308", "\u0303", "\u030A", "\u0304")
        ),
        's' to TextRules(listOf("s", "ś", "š"), listOf("\u0301", "\u030C")),
        'l' to TextRules(listOf("l", "ł"), listOf()),
        'z' to TextRules(listOf("z", "ž", "ź", "ż"), listOf("\u030C", "\u0301", "\u0307")),
        'c' to TextRules(listOf("c", "ç", "ć", "č"), listOf("\u0327", "\u0301", "\u030C")),
        'n' to TextRules(listOf("n", "ñ", "ń"), listOf("\u0303", "\u0301"))
    )

    /** The Russian layout leaves out ё and ъ; they are reached from е and ь. */
    private val russian: Map<Char, TextRules> = mapOf(
        'е' to TextRules(listOf("е", "ё"), listOf("\u0308")),
        'ь' to TextRules(listOf("ь", "ъ"), listOf())
    )

    val rulesByIme: Map<String, Map<Char, TextRules>> = ImeSubtype.values().associate {
        it.id to if (it == ImeSubtype.RUSSIAN_RU_QWERTY) russian else latin
    }
}
