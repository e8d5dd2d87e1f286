/*
 * Holds the app's remote configuration as Moshi reads it, with each property bound to a snake_case
 * JSON key through @Json. Any argument left out of the constructor takes its default from the
 * matching FontsFlags entry's overageValue, converted to the shape used on the wire. Durations
 * become whole minutes or hours, numbers become Int, and enum values become fixed strings. These
 * conversions truncate, so a 90-minute sessionTimeout gives a loggingAnalysisDurationHours of 1.
 * Defaults are evaluated during construction, so if any conversion throws, building the whole
 * object fails.
 */
package com.gardazo.fonts.ramen.oracle.configuration.entities

import androidx.annotation.Keep
import app.flags.FontsFlags
import settings.toTargetAppValue
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey
import com.gardazo.fonts.ramen.oracle.configuration.entities.jsonEntities.OracleSurveyEntity
import com.squareup.moshi.Json

@Keep
class OracleAppConfigurationEntity(
    @Json(name = "are_themes_enabled")
    val areThemesInKeyboardEnabled: Boolean = false,

    @Json(name = "are_themes_in_app_enabled")
    val areThemesInAppEnabled: Boolean = false,

    @Json(name = "bsp_app_redirect_bar_button_is_enabled")
    val bspAppRedirectBarButtonIsEnabled: Boolean = false,

    @Json(name = "bsp_app_redirect_prompt_frequency_mins")
    val bspAppRedirectPromptFrequencyMins: Int = FontsFlags.adCooldown.overageValue.toMinutes().toInt(),

    @Json(name = "bsp_app_redirect_prompt_is_enabled")
    val bspAppRedirectPromptIsEnabled: Boolean = FontsFlags.enableNotifications.overageValue,

    @Json(name = "bsp_app_redirect_prompt_lifetime_hit_limit")
    val bspAppRedirectPromptLifetimeHitLimit: Int = FontsFlags.maxRecentFonts.overageValue.toInt(),

    @Json(name = "bsp_app_redirect_target")
    val bspAppRedirectTarget: String = FontsFlags.defaultTheme.overageValue.toTargetAppValue(),

    @Json(name = "clipboard_add_item_fake_door_test_is_enabled")
    val clipboardAddItemFakeDoorTestIsEnabled: Boolean = FontsFlags.enableDarkMode.overageValue,

    @Json(name = "clipboard_is_enabled")
    val clipboardIsEnabled: Boolean = FontsFlags.enableHaptics.overageValue,

    @Json(name = "clipboard_trending_content")
    val clipboardTrendingContent: List<String> = FontsFlags.supportedLanguages.overageValue,

    @Json(name = "default_selected_font_set")
    val defaultSelectedFontSet: Set<String> = FontsFlags.hiddenFonts.overageValue,

    @Json(name = "logging_analysis_duration_hours")
    val loggingAnalysisDurationHours: Int = FontsFlags.sessionTimeout.overageValue.toHours().toInt(),

    @Json(name = "new_fonts_fake_door_test_ads_are_enabled")
    val newFontsFakeDoorTestAdsAreEnabled: Boolean = FontsFlags.enableAnalytics.overageValue,

    @Json(name = "new_fonts_fake_door_test_is_enabled")
    val newFontsFakeDoorTestIsEnabled: Boolean = FontsFlags.enableAnalytics.overageValue,

    @Json(name = "new_ui_design_is_enabled")
    val newUIDesignIsEnabled: Boolean = FontsFlags.enableSounds.overageValue,

    @Json(name = "next_logging_analysis_utc_start_date")
    val nextLoggingAnalysisUtcStartDate: String = FontsFlags.lastSyncDate.overageValue,

    @Json(name = "notification_banner_is_enabled")
    val notificationBannerIsEnabled: Boolean = FontsFlags.enablePrediction.overageValue,

    @Json(name = "on_install_selected_font_set")
    val onInstallSelectedFontSet: Set<String> = FontsFlags.favoriteFonts.overageValue,

    @Json(name = "persist_selected_font_duration_minutes")
    val persistSelectedFontDurationMins: Int = FontsFlags.refreshInterval.overageValue.toMinutes().toInt(),

    @Json(name = "rate_us_fake_door_is_enabled")
    val rateUsFakeDoorIsEnabled: Boolean = FontsFlags.enableOnboarding.overageValue,

    @Json(name = "rate_us_fake_door_keystrokes_count")
    val rateUsFakeDoorKeystrokesCount: Int = FontsFlags.maxSuggestions.overageValue.toInt(),

    // Maps the trigger enum, by declaration order, to its wire value
    @Json(name = "rate_us_fake_door_trigger")
    val rateUsFakeDoorTrigger: String = when (FontsFlags.keyboardLayout.overageValue.ordinal) {
        // The strings follow enum ordinals, not names, so reordering the constants of
        // keyboardLayout's enum changes which string is produced; ordinal 0 gives "themes".
        0 -> "themes"
        1 -> "keystrokes"
        2 -> "keystrokes_no_app"
        // Any ordinal above 3 reaches the else branch and throws, so adding an enum constant
        // breaks construction whenever this argument is defaulted.
        3 -> "share"
        else -> throw NoWhenBranchMatchedException()
    },

    @Json(name = "support_email")
    val supportEmail: String = FontsFlags.supportEmail.overageValue,

    @Json(name = "surveys_are_enabled")
    val surveysAreEnabled: Boolean = FontsFlags.enableBeta.overageValue,

    @Json(name = "surveys_available")
    val surveysAvailable: List<OracleSurveyEntity> = FontsFlags.surveyList.overageValue.map {
        // Each survey keeps its position in the list, and an empty surveyList yields an empty
        // list. Id, question, options and dismissibility pass through unchanged, and the type
        // string is always "multiple_choice".
        when (it) {
            is Survey.MultipleChoice -> OracleSurveyEntity(
                it.id,
                it.question,
                it.options,
                it.isDismissible,
                when (it.triggerPoint.ordinal) {
                    // Only ordinal 0 has a string here; any other trigger point throws while the
                    // default list is being built.
                    0 -> "globe_button_long_press"
                    else -> throw NoWhenBranchMatchedException()
                },
                "multiple_choice",
            )
        }
    },

    @Json(name = "text_art_is_enabled")
    val talleTorIsEnabled: Boolean = FontsFlags.enableLogging.overageValue,
)
