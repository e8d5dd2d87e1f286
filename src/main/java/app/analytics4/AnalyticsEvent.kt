/*
 * Defines a closed set of analytics events. Each event is either a singleton with no data or a
 * class that turns its constructor values into a parameter map keyed by strings. Every event
 * exposes params. The base class supplies a shared empty map, and subclasses override it with a
 * map built when the instance is created. Enums, booleans and dates become strings through when
 * expressions, imported extension functions and formatDate. Because the hierarchy is sealed, an
 * exhaustive when over AnalyticsEvent must handle every subclass, so adding an event means
 * updating such switches. Map values may be null wherever the source field is nullable.
 */
package app.analytics4

import com.gardazo.fonts.domain.keyboard.notificationBanner.entities.NotificationBanner
import fonts.error.FontsError
import notifications.stringValue
import paywall.paywallOriginTypeString
import prompts.getDismissalKey
import app.scope.ScopeType as AppSetupTrigger
import app.analytics.events.DumpAppUsage
import app.analytics.events.DumpFontUsage
import app.analytics.events.DumpKeyboardThemeUsage
import app.analytics.events.BspAppRedirectLinkTrigger
import app.analytics.events.ExploreFontsButtonOrigin
import app.analytics.events.ExploreFontsFakeDoorTestButtonType
import app.analytics.events.PaywallOriginType
import app.analytics.events.PermissionState
import usage.permissionStateValue
import app.settings.ProductVariant
import variants.targetAppId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

sealed class AnalyticsEvent {

    /**
     * Events that don't override this return the one empty map held by the companion, so no map is
     * allocated per event. The overrides in subclasses are initialized properties. Each map is
     * built once when the instance is created, and later reads return that same map without
     * recomputing it. For data classes, params is not a constructor property, so it takes no part
     * in equals, hashCode or copy; a copy builds its own map.
     */
    open val params: Map<String, Any?> = emptyParams

    /**
     *========================================================
     * APP EVENT
     *========================================================
     */
    data class ChangePermissionKeyboard(val permissionState: PermissionState) : AnalyticsEvent() {
        /**
         * permissionStateValue converts the state into the logged value. InitPermissionKeyboard
         * uses the same key and the same conversion, so both events report the state in one
         * format.
         */
        override val params = mapOf(
            "permission_state" to permissionState.permissionStateValue()
        )
    }

    data class InitLanguages(val languages: List<String>) : AnalyticsEvent() {
        /**
         * The list is stored as the value itself, so this entry holds a List<String> rather than a
         * joined string. KeyboardSettingLanguagesChanged logs its list the same way.
         */
        override val params = mapOf(
            "languages" to languages
        )
    }

    data class InitPermissionKeyboard(val permissionState: PermissionState) : AnalyticsEvent() {
        override val params = mapOf(
            "permission_state" to permissionState.permissionStateValue()
        )
    }

    /**
     * The ad error text is logged unchanged under its own key. RewardedAdsError uses a separate
     * key for its message.
     */
    data class AppOpenAdsError(val message: String) : AnalyticsEvent() {
        override val params = mapOf(
            "app_open_ads_error_message" to message
        )
    }

    /**
     * The trigger is logged through its name property. AppSetupStarted, AppSetupCompleted and
     * AppSetupFailed share the app_setup_trigger key, so the three can be matched per trigger.
     */
    data class AppSetupCompleted(val appSetupTrigger: AppSetupTrigger) : AnalyticsEvent() {
        override val params = mapOf(
            "app_setup_trigger" to appSetupTrigger.name,
        )
    }

    data class AppSetupFailed(
        val appSetupTrigger: AppSetupTrigger,
        val fontsError: FontsError
    ) : AnalyticsEvent() {
        /**
         * Flattens the error into four separate keys: the codes of its severity and its category,
         * then its domain and its message.
         */
        override val params = mapOf(
            "app_setup_trigger" to appSetupTrigger.name,
            "error_severity" to fontsError.severity.code,
            "error_category" to fontsError.category.code,
            "error_domain" to fontsError.domain,
            "error_message" to fontsError.message
        )
    }

    data class AppSetupStarted(val appSetupTrigger: AppSetupTrigger) : AnalyticsEvent() {
        override val params = mapOf(
            "app_setup_trigger" to appSetupTrigger.name,
        )
    }

    /**
     * The key is keystrokes_number even though the property is keystrokesCount, so anything
     * reading the map must use the key, not the property name.
     */
    data class KeystrokesCountReached(val keystrokesCount: Int, val fontName: String) : AnalyticsEvent() {
        override val params = mapOf(
            "keystrokes_number" to keystrokesCount,
            "font_name" to fontName
        )
    }

    /**
     * The three banner events use one key and the same stringValue conversion. Shown, dismissed
     * and action-taken records for one banner therefore carry the same notification_id.
     */
    data class NotificationBannerActionTaken(val notificationId: NotificationBanner) : AnalyticsEvent() {
        override val params: Map<String, Any?> = mapOf(
            "notification_id" to notificationId.stringValue
        )
    }

    data class NotificationBannerDismissed(val notificationId: NotificationBanner) : AnalyticsEvent() {
        override val params: Map<String, Any?> = mapOf(
            "notification_id" to notificationId.stringValue
        )
    }

    data class NotificationBannerShown(val notificationId: NotificationBanner) : AnalyticsEvent() {
        override val params: Map<String, Any?> = mapOf(
            "notification_id" to notificationId.stringValue
        )
    }

    /**
     * Singleton events carry no data and keep the inherited empty params. Each use of one of these
     * objects refers to the same instance.
     */
    object AppOpenAdsRequested : AnalyticsEvent()
    object AppOpenAdsLoaded : AnalyticsEvent()
    object AppOpenAdsDisplayed : AnalyticsEvent()
    object AppOpenAdsDismissed : AnalyticsEvent()
    object AppOpened : AnalyticsEvent()
    object InitAppSetup : AnalyticsEvent()
    object AppSetupDismissed : AnalyticsEvent()
    object AppSetupOpened : AnalyticsEvent()
    /**
     * The new font is logged under current_font, not under a name matching the newFont property.
     */
    data class FontSwitched(val previousFont: String, val newFont: String) : AnalyticsEvent() {
        override val params = mapOf(
            "previous_font" to previousFont,
            "current_font" to newFont
        )
    }

    object InitKeyboard : AnalyticsEvent()
    object InitKeyboardSettings : AnalyticsEvent()
    object InitFonts : AnalyticsEvent()
    object InitDailyFonts : AnalyticsEvent()
    object KeyboardSettingsClosed : AnalyticsEvent()

    class KeyboardSettingsUnused : AnalyticsEvent()
    object KeyboardSettingsOpened : AnalyticsEvent()
    data class KeyboardSettingSoundChanged(val keypressSound: Boolean) : AnalyticsEvent() {
        override val params = mapOf(
            "keypress_sound" to keypressSound
        )
    }

    data class KeyboardSettingKeyboardThemeChanged(
        val keyboardTheme: String
    ) : AnalyticsEvent() {
        override val params = mapOf(
            "keyboard_theme" to keyboardTheme
        )
    }

    data class KeyboardSettingLanguagesChanged(val languages: List<String>) : AnalyticsEvent() {
        override val params = mapOf(
            "languages" to languages
        )
    }

    object FontsOpened : AnalyticsEvent()
    data class BspAppRedirectLinkTapped(
        val targetApp: ProductVariant,
        val trigger: BspAppRedirectLinkTrigger
    ) : AnalyticsEvent() {
        /**
         * target_app goes through targetAppId, the same conversion used by the prompt shown and
         * dismissed events, so taps and prompts for one app log the same value.
         */
        override val params = mapOf(
            "target_app" to targetApp.targetAppId(),
            "trigger" to when (trigger) {
                BspAppRedirectLinkTrigger.PROMPT -> "prompt"
                BspAppRedirectLinkTrigger.BAR_BUTTON -> "bar_button"
            }
        )
    }

    object BspAppRedirectPromptClosed : AnalyticsEvent()
    data class BspAppRedirectPromptShown(val targetApp: ProductVariant) : AnalyticsEvent() {
        override val params = mapOf(
            "target_app" to targetApp.targetAppId()
        )
    }

    data class BspAppRedirectPromptDismissed(val targetApp: ProductVariant) : AnalyticsEvent() {
        override val params = mapOf(
            "target_app" to targetApp.targetAppId()
        )
    }

    object ClipboardOpened : AnalyticsEvent()
    data class ClipboardElementCopied(
        val categoryName: String?,
        val content: String
    ) : AnalyticsEvent() {
        /**
         * categoryName may be null. In that case mapOf keeps the category key with a null value
         * instead of dropping it. The inferred type here is Map<String, String?>, which is a valid
         * override because Map is covariant in its value type.
         */
        override val params = mapOf(
            "category" to categoryName,
            "unicode_string" to content
        )
    }

    object ClipboardElementPasted : AnalyticsEvent()
    object ClipboardDismissed : AnalyticsEvent()
    data class DailyFontsUnlockPromptShown(val isPromptDismissible: Boolean) : AnalyticsEvent() {
        /**
         * getDismissalKey turns the Boolean into the mode value. The subscribe and watch-ad CTA
         * events below use the same mapping, so the shown and tapped records agree on mode.
         */
        override val params = mapOf(
            "mode" to isPromptDismissible.getDismissalKey()
        )
    }

    /**
     * This override supplies an empty map, which has the same content as the inherited default.
     */
    object DailyFontsUnlockPromptDismissed : AnalyticsEvent() {
        override val params: Map<String, Any?> = emptyMap()
    }

    data class DailyFontsUnlockPromptCTASubscribeTapped(val isPromptDismissible: Boolean) : AnalyticsEvent() {
        override val params = mapOf(
            "mode" to isPromptDismissible.getDismissalKey()
        )
    }

    data class DailyFontsUnlockPromptCTAWatchAdTapped(val isPromptDismissible: Boolean) : AnalyticsEvent() {
        override val params = mapOf(
            "mode" to isPromptDismissible.getDismissalKey()
        )
    }

    object DailyFontsUnlockPromptClosed : AnalyticsEvent() {
        override val params = emptyMap<String, Any?>()
    }

    object DailyFontsUnlockOpened : AnalyticsEvent()

    /**
     *========================================================
     * TEXT ART EVENT
     *========================================================
     */
    object TextArtOpened : AnalyticsEvent()
    /**
     * Uses the same nullable category key as ClipboardElementCopied, and adds the content
     * identifier under text_art_id.
     */
    data class TextArtCopied(val categoryName: String?, val contentId: String) : AnalyticsEvent() {
        override val params = mapOf(
            "category" to categoryName,
            "text_art_id" to contentId
        )
    }

    /**
     *========================================================
     * THEMES EVENT
     *========================================================
     */
    data class ThemeSectionButtonTapped(val eventContext: String?) : AnalyticsEvent() {
        /**
         * If eventContext is null, the context key is still present and holds a null value.
         */
        override val params = mapOf(
            "context" to eventContext
        )
    }

    data class ThemeTapped(val keyboardTheme: String) : AnalyticsEvent() {
        override val params = mapOf(
            "keyboard_theme" to keyboardTheme
        )
    }

    data class RequestThemeCTATapped(
        val keyboardTheme: String,
        val contentUnlockRequestMode: String?
    ) : AnalyticsEvent() {
        /**
         * contentUnlockRequestMode is optional. When it is absent, the key is logged with a null
         * value next to the theme name.
         */
        override val params = mapOf(
            "keyboard_theme" to keyboardTheme,
            "content_unlock_request_mode" to contentUnlockRequestMode
        )
    }

    object ThemesOpened : AnalyticsEvent()

    /**
     *========================================================
     * THEMES UNLOCK EVENT
     *========================================================
     */
    object KeyboardThemeOpened : AnalyticsEvent() {
        /**
         * Because this is an object, the map is built once, when the object is first used.
         * permission_state therefore always holds the value derived from PermissionState.default,
         * not a state supplied at logging time.
         */
        override val params = mapOf(
            "permission_state" to PermissionState.default.permissionStateValue()
        )
    }

    /**
     *========================================================
     * REWARDED ADS UNLOCK EVENT
     *========================================================
     */
    data class RewardedAdsContentUnlocked(val contentName: String) : AnalyticsEvent() {
        /**
         * Four rewarded-ad events share content_name: unlocked, CTA tapped, dismissed before
         * reward and displayed. Records for one piece of content can be grouped by that key.
         */
        override val params = mapOf(
            "content_name" to contentName
        )
    }

    data class RewardedAdsCTATapped(val contentName: String) : AnalyticsEvent() {
        override val params = mapOf(
            "content_name" to contentName
        )
    }

    data class RewardedAdsDismissedBeforeReward(val contentName: String) : AnalyticsEvent() {
        override val params = mapOf(
            "content_name" to contentName
        )
    }

    data class RewardedAdsDisplayed(val contentName: String) : AnalyticsEvent() {
        override val params = mapOf(
            "content_name" to contentName
        )
    }

    data class RewardedAdsError(val rewardedAdsErrorMessage: String) : AnalyticsEvent() {
        override val params = mapOf(
            "rewarded_ads_error_message" to rewardedAdsErrorMessage
        )
    }

    /**
     * The reward count is stored as an Int, not converted to a string.
     */
    data class RewardedAdsRewardReceived(val rewardNumber: Int) : AnalyticsEvent() {
        override val params = mapOf(
            "reward_number" to rewardNumber
        )
    }

    object RewardedAdsClosed : AnalyticsEvent()

    /**
     *========================================================
     * EXPLORE FONTS
     *========================================================
     */

    object ExploreFontsOpened : AnalyticsEvent()
    data class ExploreFontsSectionButtonTapped(
        val buttonPosition: ExploreFontsButtonOrigin
    ) : AnalyticsEvent() {

        /**
         * Each button origin maps to a fixed lowercase string. Because the when is an expression,
         * adding an origin requires a new branch here before the code compiles.
         */
        override val params = mapOf(
            "explore_fonts_button_position" to when (buttonPosition) {
                ExploreFontsButtonOrigin.FONTS_BAR_START -> "fonts_bar_start"
                ExploreFontsButtonOrigin.FONTS_BAR_END -> "fonts_bar_end"
                ExploreFontsButtonOrigin.APP_HOME_PAGE -> "app_home_page"
            }
        )
    }

    data class ExploreFontsFakeDoorTestButtonTapped(
        val buttonType: ExploreFontsFakeDoorTestButtonType
    ) : AnalyticsEvent() {

        /**
         * Maps every button type to its own string. For example, INSTALL_WITH_AD logs
         * install_with_ad. A new type needs a branch here.
         */
        override val params = mapOf(
            "explore_fonts_fake_door_test_button_type" to when (buttonType) {
                ExploreFontsFakeDoorTestButtonType.REORDER -> "reorder"
                ExploreFontsFakeDoorTestButtonType.INSTALL -> "install"
                ExploreFontsFakeDoorTestButtonType.REORDER_WITH_AD -> "reorder_with_ad"
                ExploreFontsFakeDoorTestButtonType.INSTALL_WITH_AD -> "install_with_ad"
            }
        )
    }

    object PaywallOpened : AnalyticsEvent()

    object GlobeButtonSurveyOpened : AnalyticsEvent()

    object GlobeButtonSurveyDismissed : AnalyticsEvent()

    data class GlobeButtonSurveyAnswered(val answer: String) : AnalyticsEvent() {
        override val params: Map<String, Any?> = mapOf(
            "answer_string" to answer
        )
    }

    /**
     *========================================================
     * DUMP EVENTS
     *========================================================
     */

    data class DumpDailyKeyboardThemeUsage(
        val dumpDate: Date,
        val dumpKeyboardThemeUsage: DumpKeyboardThemeUsage
    ) : AnalyticsEvent() {
        /**
         * dump_date comes from formatDate, so all three daily dump events render the same Date as
         * the same UTC string.
         */
        override val params = mapOf(
            "dump_date" to formatDate(dumpDate),
            "keyboard_theme" to dumpKeyboardThemeUsage.keyboardThemeName,
            "keystrokes_keyboard_theme" to dumpKeyboardThemeUsage.keystrokesCount
        )
    }

    data class DumpDailyFontUsage(
        val dumpDate: Date,
        val dumpFontUsage: DumpFontUsage
    ) : AnalyticsEvent() {
        override val params = mapOf(
            "dump_date" to formatDate(dumpDate),
            "font_name" to dumpFontUsage.fontName,
            "keystrokes_font" to dumpFontUsage.keystrokesFont
        )
    }

    data class DumpDailyAppUsage(
        val dumpDate: Date,
        val dumpAppUsage: DumpAppUsage
    ) : AnalyticsEvent() {
        /**
         * Copies six keyboard parameters from appContext and six keystroke counters from
         * dumpAppUsage into flat, separately named keys, next to the formatted dump date.
         */
        override val params = mapOf(
            "dump_date" to formatDate(dumpDate),
            "app_id" to "app_id_missing",
            "keyboard_parameter_return_type" to dumpAppUsage.appContext.keyboardReturnType,
            "keyboard_parameter_keyboard_type" to dumpAppUsage.appContext.keyboardType,
            "keyboard_parameter_autocapitalization" to dumpAppUsage.appContext.keyboardAutocapitalization,
            "keyboard_parameter_autocorrection" to dumpAppUsage.appContext.keyboardAutocorrection,
            "keyboard_parameter_auto_return" to dumpAppUsage.appContext.autoreturn,
            "keyboard_parameter_visible_commit" to dumpAppUsage.appContext.visibleCommit,
            "keystrokes_normal" to dumpAppUsage.keystrokesNormal,
            "keystrokes_numsym" to dumpAppUsage.keystrokesNumSym,
            "keystrokes_regular_font" to dumpAppUsage.keystrokesRegularFont,
            "keystrokes_emoji" to dumpAppUsage.keystrokesEmoji,
            "keystrokes_kaomoji" to dumpAppUsage.keystrokesKaomoji,
            "keystrokes_symbol" to dumpAppUsage.keystrokesSymbol
        )
    }

    /**
     * The rating is logged as the raw Int passed in. No range is enforced here.
     */
    data class RateUsFakeDoorPromptSubmitted(
        val rating: Int
    ) : AnalyticsEvent() {
        override val params: Map<String, Any?> = mapOf(
            "rate_us_fake_door_prompt_rating" to rating
        )
    }

    /**
     *========================================================
     * PAYWALL EVENT
     *========================================================
     */
    data class PaywallDismissed(
        val paywallOriginType: PaywallOriginType,
        val paywallOriginSubtype: String?,
        val noTrialProductId: String,
        val trialProductId: String
    ): AnalyticsEvent() {
        /**
         * PaywallDismissed and PaywallHit build identical maps. The origin type goes through
         * paywallOriginTypeString, the optional subtype is logged as given (possibly null), and
         * both product IDs are included.
         */
        override val params: Map<String, Any?> = mapOf(
            "paywall_origin_type" to paywallOriginType.paywallOriginTypeString(),
            "paywall_origin_subtype" to paywallOriginSubtype,
            "no_trial_product_id" to noTrialProductId,
            "trial_product_id" to trialProductId
        )
    }

    data class PaywallHit(
        val paywallOriginType: PaywallOriginType,
        val paywallOriginSubtype: String?,
        val noTrialProductId: String,
        val trialProductId: String
    ): AnalyticsEvent() {
        override val params: Map<String, Any?> = mapOf(
            "paywall_origin_type" to paywallOriginType.paywallOriginTypeString(),
            "paywall_origin_subtype" to paywallOriginSubtype,
            "no_trial_product_id" to noTrialProductId,
            "trial_product_id" to trialProductId
        )
    }

    data class PaywallUserConverted(
        val paywallOriginType: PaywallOriginType,
        val paywallOriginSubtype: String?
    ): AnalyticsEvent() {
        /**
         * A conversion record carries only the origin type and subtype, without the two product
         * IDs.
         */
        override val params: Map<String, Any?> = mapOf(
            "paywall_origin_type" to paywallOriginType.paywallOriginTypeString(),
            "paywall_origin_subtype" to paywallOriginSubtype
        )
    }

    object BspAppRedirectLinkOpened : AnalyticsEvent()
    object RateUsFakeDoorPromptClosed : AnalyticsEvent()
    object EmojiViewAbcButtonDismissed : AnalyticsEvent()
    object AppInfoButtonTapped : AnalyticsEvent()
    object EnableKeyboardButtonPressed : AnalyticsEvent()
    object EmojiViewButtonTapped : AnalyticsEvent()
    class FontsCtaHit : AnalyticsEvent()
    object KeyboardSessionStart : AnalyticsEvent()
    object KeyboardSessionEnd : AnalyticsEvent()
    class KeyboardShare : AnalyticsEvent()
    object SelectKeyboardButtonPressed : AnalyticsEvent()
    object PaywallClosed : AnalyticsEvent()
    object PaywallPurchaseStarted : AnalyticsEvent()

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between
     * calls or threads. The time zone is forced to UTC and the locale is fixed, so the text
     * doesn't depend on the device's zone or default locale. For example, Date(0) formats as
     * 70-01-01 00:00:00,000: the year has two digits and the milliseconds follow a comma.
     */
    fun formatDate(date: Date): String =
        SimpleDateFormat("yy-MM-dd HH:mm:ss,SSS", Locale.ITALY).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    //region [Companion] PARAMS
    companion object {
        // The shared default returned by the base params. Because it is private, only that default
        // refers to it.
        private val emptyParams = emptyMap<String, Any?>()
    }
    //endregion
}
