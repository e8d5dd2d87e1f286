/*
 * Persists keyboard settings in a DataStore of UserSettings protos and passes each change on to a
 * SettingsChangeListener. Language values are converted through LanguageMapper to and from the
 * stored currentImeSubtype field. Every setter writes the store first and calls the listener
 * afterwards, so an update that throws skips the notification. A font choice is saved as a typed
 * FontIdentifier, while the listener gets a separate plain display name built from the same
 * option.
 */
package app.ralvidex.data

import androidx.datastore.core.DataStore
import app.ads.port.KeyboardPreferencesStorage
import app.datastore.read
import app.datastore.update
import app.keyboard.font.EmojiFont
import app.keyboard.font.Font
import app.keyboard.font.FontOption
import app.settings.listener.SettingsChangeListener
import codes.Language
import com.gardazo.fonts.FontIdentifier
import com.gardazo.fonts.UserSettings
import language.LanguageMapper

class DSKeyboardPreferencesStorage(
    private val keyboardPreferencesDataStore: DataStore<UserSettings>,
    private val appPreferencesSetter: SettingsChangeListener
) : KeyboardPreferencesStorage {
    /**
     * Reads the whole UserSettings message, passing the proto's default instance to read, and maps
     * only its currentImeSubtype field back to a Language.
     */
    override suspend fun getCurrentKeyboardLanguage(): Language {
        return keyboardPreferencesDataStore.read(UserSettings.getDefaultInstance())
            .currentImeSubtype
            .let { LanguageMapper.fromKeyboardLanguage(it) }
    }

    /**
     * Stores the language, then reports it through onCurrentLanguageChanged; the stored value is
     * the same as in setCurrentKeyboardLanguageAndNotifyListeners, and only the listener callback
     * differs.
     */
    override suspend fun setCurrentKeyboardLanguage(lang: Language) {
        keyboardPreferencesDataStore.update { currentImeSubtype = LanguageMapper.toKeyboardLanguage(lang) }
        appPreferencesSetter.onCurrentLanguageChanged(lang)
    }

    /**
     * Same write as setCurrentKeyboardLanguage, but the listener is told through
     * onLanguageSelected instead of onCurrentLanguageChanged.
     */
    override suspend fun setCurrentKeyboardLanguageAndNotifyListeners(lang: Language) {
        keyboardPreferencesDataStore.update { currentImeSubtype = LanguageMapper.toKeyboardLanguage(lang) }
        appPreferencesSetter.onLanguageSelected(lang)
    }

    /**
     * Converts one FontOption twice on every call, in this order: first into a FontIdentifier
     * saved in lastFont, then into a display name sent to onCurrentFontNameChanged.
     */
    override suspend fun setLastFont(fontIdentifier: FontOption) {
        keyboardPreferencesDataStore.update {
                // Regular and Emoji5 save their type plus the name taken from the wrapped font; an
                // option that matches no branch is still saved, as type UNKNOWN with no name set.
                lastFont = when (fontIdentifier) {
                    is FontOption.Regular -> FontIdentifier.newBuilder().apply { fontType = FontIdentifier.FontType.REGULAR; fontName = fontIdentifier.font.regularFontName }.build()
                    is FontOption.Emoji5 -> FontIdentifier.newBuilder().apply { fontType = FontIdentifier.FontType.EMOJI; fontName = fontIdentifier.emojiFont.emojiFontName }.build()
                    // Default carries no font, so only the KAOMOJI type is set and fontName keeps
                    // whatever the builder holds by default.
                    FontOption.Default -> FontIdentifier.newBuilder().apply { fontType = FontIdentifier.FontType.KAOMOJI }.build()
                    else -> FontIdentifier.newBuilder().apply { fontType = FontIdentifier.FontType.UNKNOWN }.build()
                }
        }
        // Plain font name handed on to the app preferences; anything unmatched counts as "Normal"
        val fontName = when (fontIdentifier) {
            // Each branch compares the argument by equality with a freshly built option, so it is
            // hit only when the argument equals FontOption.Regular of that exact Font; for example
            // Regular(Font.GOTHIC_BOLD) gives "GothicBold".
            FontOption.Regular(Font.ANDALUCIA) -> "Andalucia"
            FontOption.Regular(Font.ARROWS) -> "Arrows"
            FontOption.Regular(Font.ARROWS_RUSSIAN) -> "ArrowsRussian"
            FontOption.Regular(Font.BIRDS) -> "Birds"
            FontOption.Regular(Font.BIRDS_RUSSIAN) -> "BirdsRussian"
            FontOption.Regular(Font.BUBBLES) -> "Bubbles"
            FontOption.Regular(Font.BUBBLES_RUSSIAN) -> "BubblesRussian"
            FontOption.Regular(Font.CIRCLE_RUSSIAN) -> "CircleRussian"
            FontOption.Regular(Font.CIRCLES_FILLED) -> "CirclesFilled"
            FontOption.Regular(Font.CIRCLES_OUTLINE) -> "CirclesOutline"
            FontOption.Regular(Font.CLOUDS) -> "Clouds"
            FontOption.Regular(Font.CLOUDS_RUSSIAN) -> "CloudsRussian"
            FontOption.Regular(Font.COMIC) -> "Comic"
            // Emoji options are matched the same way; Emoji5(EmojiFont.EMOJI_3) yields "Emoji3".
            FontOption.Emoji5(EmojiFont.EMOJI) -> "Emoji"
            FontOption.Emoji5(EmojiFont.EMOJI_2) -> "Emoji2"
            FontOption.Emoji5(EmojiFont.EMOJI_3) -> "Emoji3"
            FontOption.Emoji5(EmojiFont.EMOJI_4) -> "Emoji4"
            FontOption.Regular(Font.GOTHIC) -> "Gothic"
            FontOption.Regular(Font.GOTHIC_BOLD) -> "GothicBold"
            FontOption.Regular(Font.HAPPY) -> "Happy"
            FontOption.Regular(Font.HAPPY_RUSSIAN) -> "HappyRussian"
            // Default is reported as "Kaomoji", in line with the KAOMOJI type it was stored under
            // above.
            FontOption.Default -> "Kaomoji"
            FontOption.Regular(Font.LADYBUG) -> "Ladybug"
            FontOption.Regular(Font.MANGA) -> "Manga"
            FontOption.Regular(Font.NORMAL) -> "Normal"
            FontOption.Regular(Font.NORMAL_RUSSIAN) -> "NormalRussian"
            FontOption.Regular(Font.OUTLINE) -> "Outline"
            FontOption.Regular(Font.RAYS) -> "Rays"
            FontOption.Regular(Font.RAYS_RUSSIAN) -> "RaysRussian"
            FontOption.Regular(Font.RUNES) -> "Runes"
            FontOption.Regular(Font.SAD) -> "Sad"
            FontOption.Regular(Font.SAD_RUSSIAN) -> "SadRussian"
            FontOption.Regular(Font.SANS) -> "Sans"
            FontOption.Regular(Font.SANS_BOLD) -> "SansBold"
            FontOption.Regular(Font.SANS_BOLD_ITALIC) -> "SansBoldItalic"
            FontOption.Regular(Font.SANS_ITALIC) -> "SansItalic"
            FontOption.Regular(Font.SCRIPT) -> "Script"
            FontOption.Regular(Font.SCRIPT_BOLD) -> "ScriptBold"
            FontOption.Regular(Font.SERIF_BOLD) -> "SerifBold"
            FontOption.Regular(Font.SERIF_BOLD_ITALIC) -> "SerifBoldItalic"
            FontOption.Regular(Font.SERIF_ITALIC) -> "SerifItalic"
            FontOption.Regular(Font.SKYLINE) -> "Skyline"
            FontOption.Regular(Font.SKYLINE_RUSSIAN) -> "SkylineRussian"
            FontOption.Regular(Font.SLASH) -> "Slash"
            FontOption.Regular(Font.SLASH_RUSSIAN) -> "SlashRussian"
            FontOption.Regular(Font.SMALL_CAPS) -> "SmallCaps"
            FontOption.Regular(Font.SQUARE_DASHED) -> "SquareDashed"
            FontOption.Regular(Font.SQUARE_RUSSIAN) -> "SquareRussian"
            FontOption.Regular(Font.SQUARES_FILLED) -> "SquaresFilled"
            FontOption.Regular(Font.SQUARES_OUTLINE) -> "SquaresOutline"
            FontOption.Regular(Font.STINKY) -> "Stinky"
            FontOption.Regular(Font.STINKY_RUSSIAN) -> "StinkyRussian"
            FontOption.Regular(Font.STOP) -> "Stop"
            FontOption.Regular(Font.STOP_RUSSIAN) -> "StopRussian"
            FontOption.Regular(Font.STRIKETHROUGH) -> "Strikethrough"
            FontOption.Regular(Font.STRIKETHROUGH_RUSSIAN) -> "StrikethroughRussian"
            FontOption.Regular(Font.TINY) -> "Tiny"
            FontOption.Regular(Font.TYPEWRITER) -> "Typewriter"
            FontOption.Regular(Font.UNDERLINE) -> "Underline"
            FontOption.Regular(Font.UPSIDE_DOWN) -> "UpsideDown"
            FontOption.Regular(Font.UNDERLINE_RUSSIAN) -> "UnderlineRussian"
            else -> null
        }
        // lastFont above still keeps the font's own name, so for a font with no entry here the
        // stored identifier and the reported name differ.
        appPreferencesSetter.onCurrentFontNameChanged(fontName ?: "Normal")
    }

}
