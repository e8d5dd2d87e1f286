/*
 * Declares preference defaults as ConfigurationDefault pairs, ordered positionally with the
 * overage value first and the underage value second. Most entries repeat one value, but five
 * differ: the prediction, autocorrect and key-press toggles are true then false, fontSizeDefault
 * is 3 then 1, and enabledFonts lists seven names then none.
 */
package app.flags

import app.display.ButtonStyle
import app.display.FontSelectionMode
import config.ConfigurationDefault
import java.time.Duration

object FontsPreferenceDefaults {
    /**
     * With maxKeyWidth, the key-width bounds run from 1 to 1000 in both positions.
     */
    val minKeyWidth = ConfigurationDefault(1, 1)
    /**
     * 240 minutes, or four hours, the same as cacheDuration.
     */
    val syncInterval = ConfigurationDefault(Duration.ofMinutes(240L), Duration.ofMinutes(240L))
    /**
     * Separate from FontsFlags.enablePrediction, which is false in both positions.
     */
    val enablePrediction = ConfigurationDefault(true, false)
    val scaleFactor = ConfigurationDefault(1.0f, 1.0f)
    val enableAutoCorrect = ConfigurationDefault(true, false)
    val retryDelay = ConfigurationDefault(Duration.ofHours(24L), Duration.ofHours(24L))
    val enableVibration = ConfigurationDefault(false, false)
    val fontSizeDefault = ConfigurationDefault(3, 1)
    val enableHints = ConfigurationDefault(false, false)
    val defaultLayout = ConfigurationDefault(emptySet<String>(), emptySet<String>())
    val defaultThemeStyle = ConfigurationDefault(ButtonStyle.SMALL_UNFILLED, ButtonStyle.SMALL_UNFILLED)
    val enableUpdates = ConfigurationDefault(false, false)
    val cooldownDuration = ConfigurationDefault(Duration.ofHours(24L), Duration.ofHours(24L))
    val fontSizeMax = ConfigurationDefault(1, 1)
    /**
     * A Long zero, so the value type is Long rather than Int.
     */
    val lastOpenTime = ConfigurationDefault(0L, 0L)
    val enableFeedback = ConfigurationDefault(false, false)
    val enableEmoji = ConfigurationDefault(false, false)
    val defaultPassMode = ConfigurationDefault(FontSelectionMode.PASS, FontSelectionMode.PASS)
    val enableSound = ConfigurationDefault(false, false)

    /**
     * The value type Set<String> comes from the first argument, which lets the bare emptySet()
     * infer its element type.
     */
    val enabledFonts = ConfigurationDefault(
        setOf(
            "Emoji", "Typewriter", "SerifBoldItalic", "SerifBold",
            "SansBold", "Comic", "SansBoldItalic"
        ),
        emptySet()
    )

    /**
     * Explicit type arguments fix the nested list type that empty literals cannot supply.
     */
    val fontGroups = ConfigurationDefault(emptyList<List<String>>(), emptyList<List<String>>())
    val cacheDuration = ConfigurationDefault(Duration.ofMinutes(240L), Duration.ofMinutes(240L))
    val enableRemoteConfig = ConfigurationDefault(false, false)
    val maxKeyWidth = ConfigurationDefault(1000, 1000)
    val fontPairs = ConfigurationDefault(emptyList<Pair<String, String>>(), emptyList<Pair<String, String>>())
    val enableTelemetry = ConfigurationDefault(false, false)
    val enableKeyPress = ConfigurationDefault(true, false)
    /** Ads to watch for a locked font. */
    val rewardCount = ConfigurationDefault(1, 1)
    /** How long the daily-fonts reward lasts. */
    val refreshDuration = ConfigurationDefault(Duration.ofMinutes(240L), Duration.ofMinutes(240L))
}
