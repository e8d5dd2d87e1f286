/*
 * Defines the closed set of analytics events the app can report, as one sealed hierarchy. Events
 * with no details are singleton objects, compared by identity; events that carry details are data
 * classes, compared by their fields. Because the root is sealed, a `when` expression over
 * AnalyticsEvent can be exhaustive without an else branch, so adding a subtype makes every such
 * expression stop compiling until it handles the new case. AppSetupEvent adds a second sealed
 * level that pairs an optional id with a status.
 */
package app.analytics.events

import app.settings.ProductVariant
import app.scope.ScopeType
import clipboard.ClipboardCategory
import com.gardazo.fonts.domain.keyboard.notificationBanner.entities.NotificationBanner
import fonts.error.FontsError
import java.util.Date
import talletor.TextArtCategory

sealed class AnalyticsEvent {

    // App open ads

    object AppOpenAdsRequested: AnalyticsEvent()

    object AppOpenAdsLoaded: AnalyticsEvent()

    object AppOpenAdsDismissed: AnalyticsEvent()



    object AppOpenAdsClicked: AnalyticsEvent()

    /**
     * Equality uses only the message, so two errors with the same text are equal events.
     */
    data class AppOpenAdsError(val message: String): AnalyticsEvent()

    object AppOpenAdsImpression: AnalyticsEvent()

    object AppOpenAdsSkipped: AnalyticsEvent()

    // App Control

    object AppLaunched : AnalyticsEvent()

    object AppUpdated : AnalyticsEvent()

    object AppBackgrounded : AnalyticsEvent()

    data class AppSetupStartedPostRamenSetup(val trigger: ScopeType) : AnalyticsEvent()
    /**
     * Every subtype must supply both id and status, so code can read them from any AppSetupEvent
     * without knowing its concrete type.
     */
    sealed class AppSetupEvent : AnalyticsEvent() {
        /**
         * Nullable, so consumers must handle a setup event that has no id.
         */
        abstract val id: String?
        abstract val status: AppSetupStatus

        data class AppSetup(
            override val status: AppSetupStatus,
            override val id: String?,
            val trigger: ScopeType,
        ) : AppSetupEvent()

        /**
         * Pending, Completed and Cancelled are singletons; only Failed carries data.
         */
        sealed class AppSetupStatus {
            object Pending : AppSetupStatus()
            object Completed : AppSetupStatus()
            /**
             * Holds the FontsError that ended the setup, so failures can be reported with their
             * cause.
             */
            data class Failed(val error: FontsError) : AppSetupStatus()
            object Cancelled : AppSetupStatus()
        }
    }

    data class ErrorOccurred(
        val error: FontsError
    ) : AnalyticsEvent()

    // Fonts
    object ExploreFontsOpened : AnalyticsEvent()

    object ExploreFontsTabViewed : AnalyticsEvent()

    object ExploreFontsSearched : AnalyticsEvent()

    object ExploreFontsFiltered : AnalyticsEvent()

    object ExploreFontsScrolled : AnalyticsEvent()

    data class ExploreFontsSectionButtonTapped(val buttonPosition: ExploreFontsButtonOrigin) :
        AnalyticsEvent()

    data class ExploreFontsFakeDoorTestButtonTapped(val buttonType: ExploreFontsFakeDoorTestButtonType) :
        AnalyticsEvent()

    /**
     * The source is a raw Int, unlike ExploreFontsSectionButtonTapped, which takes a typed origin
     * value.
     */
    data class ExploreFontsButtonClicked(val source: Int) : AnalyticsEvent()

    /**
     * Nothing here requires previousFont and newFont to differ, so an event with the same name
     * twice can be built.
     */
    data class FontSwitched(val previousFont: String, val newFont: String) : AnalyticsEvent()

    // MAUI

    data class InitLanguages(val languages: List<String>) : AnalyticsEvent()



    /**
     * Same shape as InitKeyboardList; the separate types let handlers tell an initial list apart
     * from a later change.
     */
    data class ChangeKeyboardList(val keyboardsIds : List<String>) : AnalyticsEvent()

    /**
     * Equality compares the id lists element by element, order included, so the same ids in
     * another order give a different event.
     */
    data class InitKeyboardList(val keyboardsIds : List<String>) : AnalyticsEvent()


    data class KeyboardShare(val appId: String): AnalyticsEvent()

    object EmojiKeyboardClosed : AnalyticsEvent()

    // Text art copy

    data class TextArtCopied(
        val category: TextArtCategory,
        val contentId: String
    ) : AnalyticsEvent()

    // Clipboard

    object ClipboardTabViewed : AnalyticsEvent()
    object ClipboardOpened : AnalyticsEvent()

    /**
     * The content field holds the copied text itself, not an id.
     */
    data class ClipboardElementCopied(
        val category: ClipboardCategory,
        val content: String,
    ) : AnalyticsEvent()

    object ClipboardCleared : AnalyticsEvent()

    // Ramen setup

    object RamenSetupCompleted : AnalyticsEvent()

    // Dumps

    data class DumpDailyFontUsage(
        val dumpDate: Date,
        val dumpFontUsage: DumpFontUsage,
    ) : AnalyticsEvent()

    /**
     * java.util.Date is mutable, and equals and hashCode read it, so the date passed in should not
     * be changed after the event is built.
     */
    data class DumpDailyKeyboardThemeUsage(
        val dumpDate: Date,
        val dumpKeyboardThemeUsage: DumpKeyboardThemeUsage,
    ) : AnalyticsEvent()

    data class DumpDailyAppUsage(
        val dumpDate: Date,
        val dumpAppUsage: DumpAppUsage,
    ) : AnalyticsEvent()

    // Keyboard Settings

    object KeyboardSettingsOpened : AnalyticsEvent()

    object KeyboardSettingsClosed : AnalyticsEvent()

    object KeyboardSettingsTabTapped : AnalyticsEvent()

    object KeyboardSettingsResetTapped : AnalyticsEvent()

    /**
     * Carries the new boolean setting value, not the old one.
     */
    data class KeyboardSettingSoundChanged(val keypressSound: Boolean) : AnalyticsEvent()

    data class KeyboardSettingLanguagesChanged(val languages: List<String>) : AnalyticsEvent()

    data class KeyboardSettingKeyboardThemeChanged(val keyboardTheme: String) : AnalyticsEvent()

    // Theme management analytics
    object ThemeScreenOpened : AnalyticsEvent()

    /**
     * The tapped section is described by a ThemeEventContext rather than a plain string.
     */
    data class ThemeSectionButtonTapped(val eventContext: ThemeEventContext) : AnalyticsEvent()

    data class ThemeTapped(val keyboardTheme: String) : AnalyticsEvent()

    object ThemesSecretTapsCompleted : AnalyticsEvent()

    object RewardedAdsRequested : AnalyticsEvent()

    /**
     * Carries only the error message text, with no error type.
     */
    data class RewardedAdsError(
        val rewardedAdsErrorMessage:String
    ):AnalyticsEvent()
    data class RewardedAdsDisplayed(
        val contentName: String
    ) : AnalyticsEvent()

    data class RewardedAdsDismissedBeforeReward(
        val contentName: String
    ) : AnalyticsEvent()

    /**
     * The reward number is a plain Int; no range is enforced here.
     */
    data class RewardedAdsRewardReceived(
        val rewardNumber: Int
    ) : AnalyticsEvent()

    data class RewardedAdsContentUnlocked(
        val contentName: String
    ) : AnalyticsEvent()

    data class RewardedAdsCTATapped(
        val contentName: String
    ) : AnalyticsEvent()

    /**
     * Same shape as InitPermissionKeyboard; the separate types let handlers tell the first
     * reported state apart from a later change.
     */
    data class ChangePermissionKeyboard(val permissionState: PermissionState) : AnalyticsEvent()
    data class InitPermissionKeyboard(val permissionState: PermissionState) : AnalyticsEvent()
    object OnboardingStarted : AnalyticsEvent()
    object EnableKeyboardButtonClicked : AnalyticsEvent()
    object SelectKeyboardButtonClicked : AnalyticsEvent()
    data class KeystrokesCountReached(
        val keystrokesCount: Int,
        val fontName: String
    ): AnalyticsEvent()
    /**
     * The rating is a plain Int; no bounds are checked when the event is built.
     */
    data class RateUsFakeDoorPromptSubmitted(val rating: Int): AnalyticsEvent()
    /**
     * Holds only whether the age is over the minimum, never the age itself.
     */
    data class UserAgeSet(val isUserAgeOverMinimumForLogging: Boolean) : AnalyticsEvent()
    object GlobeButtonTapped : AnalyticsEvent()
    object GlobeMenuOpened: AnalyticsEvent()
    object GlobeButtonLongPressed: AnalyticsEvent()
    object GlobeButtonSurveyShown: AnalyticsEvent()
    object GlobeButtonSurveyClosed: AnalyticsEvent()
    data class GlobeButtonSurveyAnswered(val answer: String): AnalyticsEvent()
    object GlobeButtonSurveyDismissed: AnalyticsEvent()
    /**
     * Despite its name, notificationId holds the whole NotificationBanner value, and equality
     * compares that value.
     */
    data class NotificationBannerShown(val notificationId: NotificationBanner): AnalyticsEvent()
    data class NotificationBannerDismissed(val notificationId: NotificationBanner): AnalyticsEvent()
    data class NotificationBannerActionTaken(val notificationId: NotificationBanner): AnalyticsEvent()
    object PaywallOpened: AnalyticsEvent()
    /**
     * PaywallHit and PaywallDismissed have the same four fields, so one paywall visit can be
     * matched across both; the subtype may be null.
     */
    data class PaywallHit(
        val paywallOriginType: PaywallOriginType,
        val paywallOriginSubtype: String?,
        val noTrialProductId: String,
        val trialProductId: String
    ): AnalyticsEvent()
    object PaywallPurchaseTapped: AnalyticsEvent()
    data class PaywallDismissed(
        val paywallOriginType: PaywallOriginType,
        val paywallOriginSubtype: String?,
        val noTrialProductId: String,
        val trialProductId: String
    ): AnalyticsEvent()
    object ExploreFontsFakeDoorSuccessfulSubscription: AnalyticsEvent()
    /**
     * Unlike hit and dismiss, a conversion carries only the origin, without product ids.
     */
    data class PaywallUserConverted(
        val paywallOriginType: PaywallOriginType,
        val paywallOriginSubtype: String?,
    ): AnalyticsEvent()
    object RequestMoreFontsTapped: AnalyticsEvent()
    /**
     * Pairs the requested theme name with the ContentUnlockRequestMode used to request it.
     */
    data class RequestThemeCTATapped(
        val keyboardTheme: String,
        val contentUnlockRequestMode: ContentUnlockRequestMode
    ): AnalyticsEvent()
    object DailyFontsUnlockPromptDismissed: AnalyticsEvent()
    /**
     * The prompt events carry isPromptDismissible, so shows and CTA taps can be split by whether
     * the prompt could be dismissed.
     */
    data class DailyFontsUnlockPromptShown(
        val isPromptDismissible: Boolean
    ): AnalyticsEvent()
    data class DailyFontsUnlockPromptCTAWatchAdTapped(
        val isPromptDismissible: Boolean
    ): AnalyticsEvent()
    data class DailyFontsUnlockPromptCTASubscribeTapped(
        val isPromptDismissible: Boolean
    ): AnalyticsEvent()

    data class BspAppRedirectPromptShown(val targetApp: ProductVariant) : AnalyticsEvent()

    data class BspAppRedirectPromptDismissed(val targetApp: ProductVariant) : AnalyticsEvent()

    /**
     * Adds the trigger of the tap to the target app that the prompt events also carry.
     */
    data class BspAppRedirectLinkTapped(
        val targetApp: ProductVariant,
        val trigger: BspAppRedirectLinkTrigger
    ) : AnalyticsEvent()
}
