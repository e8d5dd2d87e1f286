package language

import androidx.compose.ui.platform.a1_2
import codes.CountryCodes
import codes.Language
import codes.LanguageCodes
import com.gardazo.fonts.KeyboardLanguage
import graphics.ColorDefaults
import graphics.LayerModifier
import graphics.OutlineShape
import mapper.Mapper
import shadow.ShadowLayerBlock
import strings.StringUtil
import ui.UiModifier

/**
 * Adds a shadow layer with the given [elevation] and [shape].
 * A non-positive elevation leaves the modifier unchanged.
 */
fun UiModifier.shadow(elevation: Float, shape: OutlineShape): UiModifier {
    val color = ColorDefaults.defaultColor
    // Zero and negative elevations add no layer and return the receiver itself.
    if (elevation.compareTo(0f) > 0) {
        return a1_2.a(this, LayerModifier(ShadowLayerBlock(elevation, shape, false, color, color)))
    }
    return this
}

/**
 * Mapper between [Language] and [KeyboardLanguage].
 */
object LanguageMapper : Mapper {

    /**
     * Converts a [KeyboardLanguage] instance to a corresponding [Language] instance.
     *
     * Matches the equivalent keyboard language's language code and country code.
     * If the [Language] enum does not support the exact combination of language code and country code,
     * returns [Language.ENGLISH_UK] as default.
     *
     * @return the keyboard language [Language] instance.
     */
    fun fromKeyboardLanguage(keyboardLanguage: KeyboardLanguage): Language {
        // The first match in Language.values() order wins, so constants sharing a code pair
        // resolve to the earliest one.
        return Language.values().firstOrNull {
            // The language code must match exactly; the country code is compared through
            // StringUtil.codeEquals.
            LanguageCodes.asString(it.languageCode) == keyboardLanguage.languageCode &&
                    StringUtil.codeEquals(CountryCodes.asString(it.countryCode), keyboardLanguage.countryCode)
        } ?: Language.ENGLISH_UK
    }

    /**
     * Converts a [Language] enum instance to a corresponding [KeyboardLanguage] protobuf class instance.
     *
     * @return the keyboard language, represented as a protobuf data class.
     */
    fun toKeyboardLanguage(language: Language): KeyboardLanguage {
        // Both codes are written as strings taken from the enum's code types, mirroring the
        // comparison in fromKeyboardLanguage.
        return KeyboardLanguage.newBuilder()
            .setLanguageCode(LanguageCodes.asString(language.languageCode))
            .setCountryCode(CountryCodes.asString(language.countryCode))
            .build()
    }

}
