/*
 * Declares feature flag defaults as ConfigurationDefault pairs, where the first argument is the
 * overage value and the second the underage value, as the named arguments in refreshInterval show.
 * Every flag here passes the same value in both positions, so either choice yields the same
 * default.
 */
package app.flags

import app.settings.ProductVariant
import app.settings.SettingCategory
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey
import config.ConfigurationDefault
import java.time.Duration

object FontsFlags {
    /**
     * 240 minutes is four hours.
     */
    val refreshInterval = ConfigurationDefault(
        overageValue = Duration.ofMinutes(240L),
        underageValue = Duration.ofMinutes(240L)
    )

    val maxSuggestions = ConfigurationDefault(
        overageValue = 100,
        underageValue = 100
    )

    val enableOnboarding = ConfigurationDefault(false, false)
    val sessionTimeout = ConfigurationDefault(Duration.ofHours(24L), Duration.ofHours(24L))
    val enableDarkMode = ConfigurationDefault(false, false)
    val enableAds = ConfigurationDefault(false, false)
    val enableSurveys = ConfigurationDefault(false, false)
    val maxRecentFonts = ConfigurationDefault(2, 2)
    val enableNotifications = ConfigurationDefault(false, false)
    val supportEmail = ConfigurationDefault("help@keyboard-app.example", "help@keyboard-app.example")
    val defaultTheme = ConfigurationDefault(ProductVariant.DAWN_AI, ProductVariant.DAWN_AI)
    val enableSounds = ConfigurationDefault(false, false)
    val enablePrediction = ConfigurationDefault(false, false)
    /**
     * Sixty minutes, a quarter of refreshInterval's four hours.
     */
    val adCooldown = ConfigurationDefault(Duration.ofMinutes(60L), Duration.ofMinutes(60L))
    /**
     * Holds the same one-element set as hiddenFonts below.
     */
    val favoriteFonts = ConfigurationDefault(setOf("Normal"), setOf("Normal"))
    /**
     * The explicit type argument fixes the value type as List<Survey>; a bare emptyList() could
     * not infer one.
     */
    val surveyList = ConfigurationDefault(emptyList<Survey>(), emptyList<Survey>())
    val enableBeta = ConfigurationDefault(false, false)
    val enableLogging = ConfigurationDefault(false, false)
    val enableTutorial = ConfigurationDefault(false, false)
    val keyboardLayout = ConfigurationDefault(SettingCategory.KEYSTROKES, SettingCategory.KEYSTROKES)
    val hiddenFonts = ConfigurationDefault(setOf("Normal"), setOf("Normal"))
    val enableCrashReports = ConfigurationDefault(false, false)
    val enableAnalytics = ConfigurationDefault(false, false)
    val enableHaptics = ConfigurationDefault(false, false)
    val supportedLanguages = ConfigurationDefault(emptyList<String>(), emptyList<String>())
    /**
     * Kept as a plain String; nothing here parses it into a date.
     */
    val lastSyncDate = ConfigurationDefault("21/12/2022@00:00:00", "21/12/2022@00:00:00")
}
