package language

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import codes.Language
import codes.LanguageCodes
import com.gardazo.fonts.KeyboardLanguage

/**
 * Adds a shadow layer with the given [elevation] and [shape].
 * A non-positive elevation leaves the modifier unchanged.
 */
fun Modifier.shadow(elevation: Float, shape: Shape): Modifier {
    // Zero and negative elevations add no layer and return the receiver itself.
    if (elevation.compareTo(0f) > 0) {
        return graphicsLayer(shadowElevation = elevation, shape = shape, clip = false)
    }
    return this
}

/**
 * Mapper between [Language] and [KeyboardLanguage].
 */
object LanguageMapper {

    /**
     * Converts a [KeyboardLanguage] instance to a corresponding [Language] instance.
     *
     * Matches the equivalent keyboard language's language code ([Language] carries no country code).
     * If the [Language] enum does not support the language code, returns [Language.ENGLISH_UK] as default.
     *
     * @return the keyboard language [Language] instance.
     */
    fun fromKeyboardLanguage(keyboardLanguage: KeyboardLanguage): Language {
        // The first match in Language.values() order wins, so constants sharing a code
        // resolve to the earliest one.
        return Language.values().firstOrNull {
            // The language code must match exactly.
            LanguageCodes.languageCode(it.code) == keyboardLanguage.languageCode
        } ?: Language.ENGLISH_UK
    }

    /**
     * Converts a [Language] enum instance to a corresponding [KeyboardLanguage] protobuf class instance.
     *
     * @return the keyboard language, represented as a protobuf data class.
     */
    fun toKeyboardLanguage(language: Language): KeyboardLanguage {
        // The language code is written as the string of the enum's code, mirroring the
        // comparison in fromKeyboardLanguage; the country code stays unset.
        return KeyboardLanguage.newBuilder()
            .setLanguageCode(LanguageCodes.languageCode(language.code))
            .build()
    }

}
