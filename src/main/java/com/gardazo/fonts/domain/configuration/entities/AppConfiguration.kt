/*
 * Declares the read-only surface of app settings: feature switches, survey definitions, font sets,
 * durations, dates, limits and redirect targets. Each property is a Result whose first type
 * argument is Throwable, so every read can yield an error instead of a value, and callers must
 * handle both branches for each setting. Implementations decide where values come from; this
 * interface fixes only their types.
 */
package com.gardazo.fonts.domain.configuration.entities

import androidx.annotation.Keep
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey
import app.result.Result
import app.settings.ProductVariant
import app.settings.SettingCategory
import java.time.Duration
import java.util.Date

@Keep
interface AppConfiguration {
    val supportEmail: Result<Throwable, String>
    val bspAppRedirectBarButtonIsEnabled: Result<Throwable, Boolean>
    val surveysAreEnabled: Result<Throwable, Boolean>
    val surveysAvailable: Result<Throwable, List<Survey>>
    /**
     * Both font-selection settings are typed Set<String>, so repeated ids collapse and no ordering
     * is kept.
     */
    val defaultSelectedFontSet: Result<Throwable, Set<String>>
    val persistSelectedFontDuration: Result<Throwable, Duration>
    val loggingAnalysisDuration: Result<Throwable, Duration>
    val nextLoggingAnalysisStartDate: Result<Throwable, Date>
    val rateUsFakeDoorIsEnabled: Result<Throwable, Boolean>
    val rateUsFakeDoorKeystrokesCount: Result<Throwable, Int>
    val talleTorIsEnabled: Result<Throwable, Boolean>
    val bspAppRedirectPromptFrequencyDuration: Result<Throwable, Duration>
    val bspAppRedirectPromptLifetimeHitLimit: Result<Throwable, Int>
    val bspAppRedirectTarget: Result<Throwable, ProductVariant>
    val bspAppRedirectPromptIsEnabled: Result<Throwable, Boolean>
    val clipboardIsEnabled: Result<Throwable, Boolean>
    val clipboardAddItemFakeDoorTestIsEnabled: Result<Throwable, Boolean>
    /**
     * Trending clipboard content is a List, so its order and any repeated entries are kept as
     * delivered.
     */
    val clipboardTrendingContent: Result<Throwable, List<String>>
    val newFontsFakeDoorTestIsEnabled: Result<Throwable, Boolean>
    val newFontsFakeDoorTestAdsAreEnabled: Result<Throwable, Boolean>
    val rateUsFakeDoorTrigger: Result<Throwable, SettingCategory>
    val onInstallSelectedFontSet: Result<Throwable, Set<String>>
    val notificationBannerIsEnabled: Result<Throwable, Boolean>
    val areThemesInKeyboardEnabled: Result<Throwable, Boolean>
    val areThemesInAppEnabled: Result<Throwable, Boolean>
    val newUIDesignIsEnabled: Result<Throwable, Boolean>
}
