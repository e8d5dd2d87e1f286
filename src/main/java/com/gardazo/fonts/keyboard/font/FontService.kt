/*
 * Chooses the styled font the keyboard types with and persists that choice. On each call, the
 * candidate fonts depend on the platform level, the current language and the showBadge flag of a
 * configuration that is loaded once, with blocking. The selected, last regular and last symbol
 * font names live in fields mirrored to preferences, and every lookup finds a font by its name in
 * availableFonts. Writing selectedFont updates those names and stamps the selection time, which
 * restoreSelectedFont later compares with a retention period. When no name is stored yet,
 * onInstallSelectedFontName supplies one and may block the caller for up to 500 ms.
 */
package com.gardazo.fonts.keyboard.font

import android.os.Build
import app.bridge.AgeSaver
import app.bridge.ConsentSaver
import app.flags.FontsFlags
import app.settings.NotificationsSetting
import app.settings.StringSetSetting
import app.settings2.KeyboardPreferences
import com.gardazo.fonts.keyboard.font.fonts.Andalucia
import com.gardazo.fonts.keyboard.font.fonts.Arrows
import com.gardazo.fonts.keyboard.font.fonts.ArrowsRussian
import com.gardazo.fonts.keyboard.font.fonts.Birds
import com.gardazo.fonts.keyboard.font.fonts.BirdsRussian
import com.gardazo.fonts.keyboard.font.fonts.Bubbles
import com.gardazo.fonts.keyboard.font.fonts.BubblesRussian
import com.gardazo.fonts.keyboard.font.fonts.CircleRussian
import com.gardazo.fonts.keyboard.font.fonts.CirclesFilled
import com.gardazo.fonts.keyboard.font.fonts.CirclesOutline
import com.gardazo.fonts.keyboard.font.fonts.Clouds
import com.gardazo.fonts.keyboard.font.fonts.CloudsRussian
import com.gardazo.fonts.keyboard.font.fonts.Comic
import com.gardazo.fonts.keyboard.font.fonts.Emoji
import com.gardazo.fonts.keyboard.font.fonts.Emoji2
import com.gardazo.fonts.keyboard.font.fonts.Emoji3
import com.gardazo.fonts.keyboard.font.fonts.Emoji4
import com.gardazo.fonts.keyboard.font.fonts.EmojiFont
import com.gardazo.fonts.keyboard.font.fonts.Font
import com.gardazo.fonts.keyboard.font.fonts.Gothic
import com.gardazo.fonts.keyboard.font.fonts.GothicBold
import com.gardazo.fonts.keyboard.font.fonts.Happy
import com.gardazo.fonts.keyboard.font.fonts.HappyRussian
import com.gardazo.fonts.keyboard.font.fonts.Kaomoji
import com.gardazo.fonts.keyboard.font.fonts.Ladybug
import com.gardazo.fonts.keyboard.font.fonts.Manga
import com.gardazo.fonts.keyboard.font.fonts.Normal
import com.gardazo.fonts.keyboard.font.fonts.NormalRussian
import com.gardazo.fonts.keyboard.font.fonts.Outline
import com.gardazo.fonts.keyboard.font.fonts.Rays
import com.gardazo.fonts.keyboard.font.fonts.RaysRussian
import com.gardazo.fonts.keyboard.font.fonts.Runes
import com.gardazo.fonts.keyboard.font.fonts.Sad
import com.gardazo.fonts.keyboard.font.fonts.SadRussian
import com.gardazo.fonts.keyboard.font.fonts.Sans
import com.gardazo.fonts.keyboard.font.fonts.SansBold
import com.gardazo.fonts.keyboard.font.fonts.SansBoldItalic
import com.gardazo.fonts.keyboard.font.fonts.SansItalic
import com.gardazo.fonts.keyboard.font.fonts.Script
import com.gardazo.fonts.keyboard.font.fonts.ScriptBold
import com.gardazo.fonts.keyboard.font.fonts.SerifBold
import com.gardazo.fonts.keyboard.font.fonts.SerifBoldItalic
import com.gardazo.fonts.keyboard.font.fonts.SerifItalic
import com.gardazo.fonts.keyboard.font.fonts.Skyline
import com.gardazo.fonts.keyboard.font.fonts.SkylineRussian
import com.gardazo.fonts.keyboard.font.fonts.Slash
import com.gardazo.fonts.keyboard.font.fonts.SlashRussian
import com.gardazo.fonts.keyboard.font.fonts.SmallCaps
import com.gardazo.fonts.keyboard.font.fonts.SquareDashed
import com.gardazo.fonts.keyboard.font.fonts.SquareRussian
import com.gardazo.fonts.keyboard.font.fonts.SquaresFilled
import com.gardazo.fonts.keyboard.font.fonts.SquaresOutline
import com.gardazo.fonts.keyboard.font.fonts.Stinky
import com.gardazo.fonts.keyboard.font.fonts.StinkyRussian
import com.gardazo.fonts.keyboard.font.fonts.Stop
import com.gardazo.fonts.keyboard.font.fonts.StopRussian
import com.gardazo.fonts.keyboard.font.fonts.Strikethrough
import com.gardazo.fonts.keyboard.font.fonts.StrikethroughRussian
import com.gardazo.fonts.keyboard.font.fonts.Tiny
import com.gardazo.fonts.keyboard.font.fonts.Typewriter
import com.gardazo.fonts.keyboard.font.fonts.Underline
import com.gardazo.fonts.keyboard.font.fonts.UnderlineRussian
import com.gardazo.fonts.keyboard.font.fonts.UpsideDown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ime.ImeSubtype

/**
 * Both use cases are invoked as functions: ConsentSaver yields the configuration whose showBadge
 * picks the font sets, and AgeSaver yields the name sets used for a first selection.
 */
class FontService(private val preferences: KeyboardPreferences, private val featuresAvailabilityConfigurationUseCase: ConsentSaver, private val selectedFontConfigurationUseCase: AgeSaver) {
    /**
     * Assigned only by getFeaturesAvailabilityConfiguration; reading it before that throws, so
     * every read goes through the featuresAvailabilityConfiguration getter.
     */
    private lateinit var _featuresAvailabilityConfiguration: NotificationsSetting

    /**
     * Initializers run in declaration order, so with no stored name, construction already reads
     * the language and calls the AgeSaver use case; the result is written back, so later instances
     * skip that call.
     */
    var selectedFontName = preferences.currentFontName.ifEmpty { onInstallSelectedFontName.also { preferences.currentFontName = it } }
    /**
     * Computed by its own call to onInstallSelectedFontName, not copied from selectedFontName.
     */
    var lastUsedRegularFontName = preferences.prefs.getString(LAST_USED_REGULAR_FONT_NAME, "")!!.ifEmpty {
        onInstallSelectedFontName.also { preferences.prefs.edit().putString(LAST_USED_REGULAR_FONT_NAME, it).apply() }
    }
    /**
     * The Emoji default is kept only in memory; the key is written only when the setter selects an
     * emoji font.
     */
    var lastUsedSymbolFontName = preferences.prefs.getString(LAST_USED_SYMBOL_FONT_NAME, "")!!.ifEmpty { Emoji().name }

    /**
     * Used only below API 26 and holds no Emoji or Kaomoji fonts, so the emoji branch of the
     * selectedFont getter cannot be reached through this list.
     */
    private val legacyFonts = arrayOf(
        NormalRussian(), CloudsRussian(), HappyRussian(), SadRussian(), StinkyRussian(), BubblesRussian(), UnderlineRussian(), RaysRussian(),
        BirdsRussian(), SlashRussian(), CircleRussian(), SquareRussian(), ArrowsRussian(), SkylineRussian(), StopRussian(), StrikethroughRussian(),
        Normal(), SmallCaps(), Tiny(), Comic(), CirclesOutline(), CirclesFilled(), UpsideDown(), Clouds(), Happy(), Sad(), SquareDashed(), SquaresOutline(), SquaresFilled(),
        Manga(), Stinky(), Bubbles(), Underline(), Ladybug(), Rays(), Birds(), Slash(), Stop(), Skyline(), Arrows(), Runes(), Strikethrough()
    )

    /**
     * Used when showBadge is true on non-Russian layouts; the emoji and kaomoji fonts are left out
     * here and served through emojiFonts and kaomojiFont instead.
     */
    private val extendedFonts = arrayOf(
        Normal(), Typewriter(), Outline(), SerifBold(), SerifBoldItalic(), SerifItalic(), SmallCaps(), Script(), ScriptBold(), Tiny(), Comic(), SansBold(), SansBoldItalic(),
        SansItalic(), Sans(), CirclesOutline(), CirclesFilled(), Gothic(), GothicBold(), UpsideDown(), Clouds(), Happy(), Sad(), SquareDashed(), SquaresOutline(), SquaresFilled(), Andalucia(),
        Manga(), Stinky(), Bubbles(), Underline(), Ladybug(), Rays(), Birds(), Slash(), Stop(), Skyline(), Arrows(), Runes(), Strikethrough()
    )

    private val extendedRussianFonts = arrayOf(
        NormalRussian(), CloudsRussian(), HappyRussian(), SadRussian(), StinkyRussian(), BubblesRussian(), UnderlineRussian(), RaysRussian(),
        BirdsRussian(), SlashRussian(), CircleRussian(), SquareRussian(), ArrowsRussian(), SkylineRussian(), StopRussian(), StrikethroughRussian(),
        Normal(), Typewriter(), Outline(), SerifBold(), SerifBoldItalic(), SerifItalic(), SmallCaps(), Script(), ScriptBold(), Tiny(), Comic(), SansBold(), SansBoldItalic(),
        SansItalic(), Sans(), CirclesOutline(), CirclesFilled(), Gothic(), GothicBold(), UpsideDown(), Clouds(), Happy(), Sad(), SquareDashed(), SquaresOutline(), SquaresFilled(), Andalucia(),
        Manga(), Stinky(), Bubbles(), Underline(), Ladybug(), Rays(), Birds(), Slash(), Stop(), Skyline(), Arrows(), Runes(), Strikethrough()
    )

    /**
     * Used when showBadge is false, so the emoji and kaomoji fonts are ordinary entries and are
     * matched by name like any other font.
     */
    private val basicFonts = arrayOf(
        Normal(), Emoji(), Emoji2(), Emoji3(), Emoji4(), Kaomoji(), Typewriter(), Outline(), SerifBold(), SerifBoldItalic(), SerifItalic(), SmallCaps(), Script(), ScriptBold(), Tiny(), Comic(), SansBold(),
        SansBoldItalic(), SansItalic(), Sans(), CirclesOutline(), CirclesFilled(), Gothic(), GothicBold(), UpsideDown(), Clouds(), Happy(), Sad(), SquareDashed(), SquaresOutline(), SquaresFilled(), Andalucia(),
        Manga(), Stinky(), Bubbles(), Underline(), Ladybug(), Rays(), Birds(), Slash(), Stop(), Skyline(), Arrows(), Runes(), Strikethrough()
    )

    /**
     * Russian variants come first; because lookups use firstOrNull on the name, an earlier entry
     * wins over any later one with the same name.
     */
    private val basicRussianFonts = arrayOf(
        NormalRussian(), Emoji(), Emoji2(), Emoji3(), Emoji4(), Kaomoji(),
        CloudsRussian(), HappyRussian(), SadRussian(), StinkyRussian(), BubblesRussian(), UnderlineRussian(), RaysRussian(),
        BirdsRussian(), SlashRussian(), CircleRussian(), SquareRussian(), ArrowsRussian(), SkylineRussian(), StopRussian(), StrikethroughRussian(),
        Normal(), Typewriter(), Outline(), SerifBold(), SerifBoldItalic(), SerifItalic(), SmallCaps(), Script(), ScriptBold(), Tiny(), Comic(), SansBold(), SansBoldItalic(),
        SansItalic(), Sans(), CirclesOutline(), CirclesFilled(), Gothic(), GothicBold(), UpsideDown(), Clouds(), Happy(), Sad(), SquareDashed(), SquaresOutline(), SquaresFilled(), Andalucia(),
        Manga(), Stinky(), Bubbles(), Underline(), Ladybug(), Rays(), Birds(), Slash(), Stop(), Skyline(), Arrows(), Runes(), Strikethrough()
    )

    /**
     * These are separate instances from those in the arrays; the selectedFont getter returns them
     * directly when showBadge is true.
     */
    val emojiFonts: List<EmojiFont> = listOf(Emoji(), Emoji2(), Emoji3(), Emoji4())
    val kaomojiFont : Kaomoji = Kaomoji()

    // Loaded lazily and synchronously on first access.
    val featuresAvailabilityConfiguration: NotificationsSetting
        get() {
            // runBlocking holds the calling thread until the IO dispatcher finishes. If the use
            // case throws, the field stays uninitialized, the exception reaches the caller, and
            // the next read tries again.
            if (!::_featuresAvailabilityConfiguration.isInitialized) {
                runBlocking { getFeaturesAvailabilityConfiguration() }
            }
            return _featuresAvailabilityConfiguration
        }

    private suspend fun getFeaturesAvailabilityConfiguration() = withContext(Dispatchers.IO) {
        _featuresAvailabilityConfiguration = featuresAvailabilityConfigurationUseCase()
    }

    var selectedFont: Font
        get() = run {
            // With showBadge, availableFonts uses the extended lists, which lack these fonts, so
            // they must be matched here before the general lookup.
            if (featuresAvailabilityConfiguration.showBadge) {
                if (selectedFontName == kaomojiFont.name) return@run kaomojiFont
                (emojiFonts.firstOrNull { it.name == selectedFontName })?.let {
                    return@run it
                }
            }
            // An unknown or filtered-out name falls back to Normal; first throws
            // NoSuchElementException if no available font carries that name.
            availableFonts.firstOrNull { it.name == selectedFontName } ?: run {
                // Only the in-memory name is reset; preferences.currentFontName keeps the old
                // value until the setter runs.
                selectedFontName = Normal::class.simpleName!!
                availableFonts.first { it.name == selectedFontName }
            }
        }
        set(selectedFont) {
            // Last-used names are tracked only with showBadge: an emoji font updates the symbol
            // name, kaomoji updates neither, and any other font updates the regular name.
            if (featuresAvailabilityConfiguration.showBadge) {
                if (emojiFonts.any { it.name == selectedFont.name }) {
                    // The cast relies on the name match above; a non-EmojiFont carrying an emoji
                    // font's name would throw ClassCastException.
                    val emojiFont = selectedFont as EmojiFont
                    preferences.prefs.edit().putString(LAST_USED_SYMBOL_FONT_NAME, emojiFont.name)
                        .apply()
                    lastUsedSymbolFontName = emojiFont.name
                } else if (selectedFont.name != kaomojiFont.name) {
                    preferences.prefs.edit().putString(LAST_USED_REGULAR_FONT_NAME, selectedFont.name)
                        .apply()
                    lastUsedRegularFontName = selectedFont.name
                }
            }

            preferences.currentFontName = selectedFont.name
            // Stored as epoch milliseconds on every selection; restoreSelectedFont measures the
            // retention period from this value.
            preferences.prefs.edit().putLong(SELECTED_FONT_TIME, System.currentTimeMillis()).apply()
            selectedFontName = selectedFont.name
        }

    /**
     * A chosen font is kept for the setting's retention; after that the selection goes back to one
     * of the setting's default selected fonts (its Russian version on the Russian layout).
     */
    fun restoreSelectedFont(setting: StringSetSetting) {
        val selectedAt = preferences.prefs.getLong(SELECTED_FONT_TIME, 0L)
        // A stored value of 0 means no selection was ever timed, so nothing is restored. Example:
        // with a 24-hour retention and a font chosen 25 hours ago, 25h ≥ 24h, so execution
        // continues.
        if (selectedAt == 0L || System.currentTimeMillis() - selectedAt < setting.retention.toMillis()) return
        // An empty persistedSelected set leaves the selection unchanged.
        val name = setting.persistedSelected.randomOrNull() ?: return
        val fontName = if (preferences.currentLanguage == ImeSubtype.RUSSIAN_RU_QWERTY) name.toRussianFontName() else name
        // Assigning through the setter writes a new SELECTED_FONT_TIME, so the retention period
        // starts again from the restore.
        selectedFont = availableFonts.firstOrNull { it.name == fontName } ?: return
    }

    /**
     * Selects the selected font's version for the current language: the Russian font that
     * toRussianFontName names on the Russian layout, the font it is named from on the others.
     */
    fun selectFontForLanguage() {
        val name = if (preferences.currentLanguage == ImeSubtype.RUSSIAN_RU_QWERTY) selectedFontName.toRussianFontName() else selectedFontName
        // Matching on the candidate's mapped name lets a Russian name find its base font on other
        // layouts; if neither form matches, the selection is left as it is.
        selectedFont = availableFonts.firstOrNull { it.name == name || it.name.toRussianFontName() == name } ?: return
    }
    
    /**
     * Because this reads featuresAvailabilityConfiguration, the first access can block while the
     * configuration loads.
     */
    val availableFonts get() = run {
        // The list is rebuilt on every access and reads the language at call time. Fonts whose
        // getLayoutResId returns 0 for that language are dropped.
        val currentLanguage = preferences.currentLanguage

        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (currentLanguage == ImeSubtype.RUSSIAN_RU_QWERTY) {
                if (featuresAvailabilityConfiguration.showBadge) extendedRussianFonts else basicRussianFonts
            } else {
                if (featuresAvailabilityConfiguration.showBadge) extendedFonts else basicFonts
            }
        } else {
            legacyFonts
        }).filter { it.getLayoutResId(currentLanguage) != 0 }
    }

    /**
     * Same fallback as the selectedFont getter: the Normal name is set only in memory and is not
     * written to preferences.
     */
    val lastUsedRegularFont get() = run {
        availableFonts.firstOrNull { it.name == lastUsedRegularFontName } ?: run {
            lastUsedRegularFontName = Normal::class.simpleName!!
            availableFonts.first { it.name == lastUsedRegularFontName }
        }
    }

    // Falls back to a random favorite font when the configuration is empty, fails or times out.
    val onInstallSelectedFontName get() = run {
        // Blocks the calling thread, which can be the thread constructing this class.
        val fontName = runBlocking {
            runCatching {
                // runCatching catches the timeout after 500 ms, as well as the
                // NoSuchElementException that random() throws on an empty persistedOthers set;
                // both lead to the fallback below.
                withTimeout(500L) {
                    selectedFontConfigurationUseCase()
                        .persistedOthers.random().ifEmpty { FontsFlags.favoriteFonts.overageValue.random() }
                }
            }.getOrElse {
                // This call is outside runCatching, so an empty favoriteFonts set throws
                // NoSuchElementException to the caller.
                FontsFlags.favoriteFonts.overageValue.random()
            }
        }
        // The Russian mapping is applied to whichever path produced the name.
        if (preferences.currentLanguage == ImeSubtype.RUSSIAN_RU_QWERTY) {
            fontName.toRussianFontName()
        } else {
            fontName
        }
    }

    companion object {
        /**
         * These keys live in preferences.prefs, beside the name that currentFontName stores.
         */
        private const val LAST_USED_REGULAR_FONT_NAME = "last_used_regular_font_name"
        private const val LAST_USED_SYMBOL_FONT_NAME = "last_used_symbol_font_name"
        private const val SELECTED_FONT_TIME = "selected_font_time"
    }
}
