package ime

import com.gardazo.fonts.R
import java.util.Locale

/**
 * A keyboard language with its key layout. Subtypes without a layout of their own
 * ([layoutResId] 0) type on the English US QWERTY layout.
 */
enum class ImeSubtype(
    val id: String,
    val code: String,
    val layout: String,
    val layoutResId: Int = 0
) {
    ENGLISH_US_QWERTY("en_US", "en", "qwerty", R.xml.keyboard_layout_en_qwerty),
    CATALAN_ES_QWERTY("ca_ES", "ca", "qwerty"),
    CZECH_CZ_QWERTY("cs_CZ", "cs", "qwerty"),
    GERMAN_DE_QWERTY("de_DE", "de", "qwerty"),
    SPANISH_ES_QWERTY("es_ES", "es", "qwerty"),
    FINNISH_FI_QWERTY("fi_FI", "fi", "qwerty"),
    FRENCH_FR_QWERTY("fr_FR", "fr", "qwerty"),
    CROATIAN_HR_QWERTY("hr_HR", "hr", "qwerty"),
    HUNGARIAN_HU_QWERTY("hu_HU", "hu", "qwerty"),
    INDONESIAN_ID_QWERTY("id_ID", "id", "qwerty"),
    ITALIAN_IT_QWERTY("it_IT", "it", "qwerty"),
    MALAY_MY_QWERTY("ms_MY", "ms", "qwerty"),
    DUTCH_NL_QWERTY("nl_NL", "nl", "qwerty"),
    POLISH_PL_QWERTY("pl_PL", "pl", "qwerty"),
    PORTUGUESE_PT_QWERTY("pt_PT", "pt", "qwerty"),
    ROMANIAN_RO_QWERTY("ro_RO", "ro", "qwerty"),
    RUSSIAN_RU_QWERTY("ru_RU", "ru", "qwerty", R.xml.keyboard_layout_ru_qwerty),
    SLOVENIAN_SI_QWERTY("sl_SI", "sl", "qwerty"),
    ALBANIAN_AL_QWERTY("sq_AL", "sq", "qwerty"),
    SWEDISH_SE_QWERTY("sv_SE", "sv", "qwerty"),
    TAGALOG_PH_QWERTY("tl_PH", "tl", "qwerty"),
    TURKISH_TR_QWERTY("tr_TR", "tr", "qwerty");

    /** ISO 639-1 code of the language, e.g. "en". */
    val languageCode: String get() = code

    fun hasLayoutResId(): Boolean = layoutResId != 0

    /** True when this subtype types on the English US QWERTY layout. */
    fun isDefaultLayout(): Boolean =
        !hasLayoutResId() || layoutResId == ENGLISH_US_QWERTY.layoutResId

    companion object {
        /**
         * The subtype stored under [value] (its name, as written by toString); English US QWERTY
         * for an empty or unknown value.
         */
        fun fromString(value: String): ImeSubtype =
            values().firstOrNull { it.name == value } ?: ENGLISH_US_QWERTY

        /** The subtype of the device language, or English US QWERTY when none matches. */
        fun defaultSubtype(): ImeSubtype {
            val language = Locale.getDefault().language
            return values().firstOrNull { it.languageCode == language } ?: ENGLISH_US_QWERTY
        }
    }
}
