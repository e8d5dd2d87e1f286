/*
 * Translates each app AnalyticsEvent into a PicoAnalyticsEvent and sends it to Pico from a
 * coroutine on the injected scope. handleEvent is one exhaustive match over the event types: most
 * branches build a Pico event, copying fields or turning enum values into fixed lowercase strings,
 * and pass it to logMetric, while some event types deliberately produce nothing. logMetric
 * launches one coroutine per event, and for four kinds of event it first asks the sampling policy
 * and drops the event unless the policy returns true. A policy failure is reported to
 * errorLoggerDelegate, and sent events have their null-valued parameters removed before reaching
 * Pico.
 */
package fonts.logging.pico

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ContentUnlockRequestMode
import app.analytics.events.ThemeEventContext
import app.analytics4.AnalyticsEvent as PicoAnalyticsEvent
import app.util.getEventName
import clipboard.ClipboardCategory
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.events.EventHandler
import metrics.SampledMetricsPolicy as ShouldSendSampledMetricsUseCase
import pico.Pico
import app.result.Result
import app.result.getOrNull
import talletor.TextArtCategory

/**
 * Forwards app analytics events to Pico as PicoAnalyticsEvents. The Pico instance is held
 * through Lazy, so it is not created until an event is actually sent. Events dropped by sampling
 * never create it.
 */
class PicoLoggerDelegate(
    private val lazyPico: Lazy<Pico>,
    private val scope: CoroutineScope,
    private val shouldSendSampledMetricsUseCase: ShouldSendSampledMetricsUseCase,
    private val errorLoggerDelegate: EventHandler,
) : EventHandler {
    /**
     * Called once per app event and returns at once; any sending happens later in the coroutine
     * started by logMetric. The Job that logMetric returns is discarded here, so callers cannot
     * wait for or cancel a send, and neither the sampling result nor a Pico failure is seen by the
     * caller.
     */
    override fun handleEvent(event: AnalyticsEvent) {
        // Used as a statement over the event type with no else branch, so every subtype must be
        // matched. Adding a new AnalyticsEvent subtype will not compile until it gets a branch
        // here, either a logMetric call or Unit.
        when (event) {
            is AnalyticsEvent.AppSetupEvent.AppSetup -> when (val status = event.status) {
                // Only Completed and Failed reach Pico. Both carry event.trigger as
                // appSetupTrigger, and Failed also passes the error taken from the smart-cast
                // status.
                AnalyticsEvent.AppSetupEvent.AppSetupStatus.Completed ->
                    logMetric(PicoAnalyticsEvent.AppSetupCompleted(appSetupTrigger = event.trigger))

                is AnalyticsEvent.AppSetupEvent.AppSetupStatus.Failed ->
                    logMetric(
                        PicoAnalyticsEvent.AppSetupFailed(
                            appSetupTrigger = event.trigger,
                            fontsError = status.error
                        )
                    )

                // A pending or cancelled setup logs nothing.
                AnalyticsEvent.AppSetupEvent.AppSetupStatus.Pending, AnalyticsEvent.AppSetupEvent.AppSetupStatus.Cancelled -> Unit
            }

            AnalyticsEvent.AppOpenAdsLoaded -> logMetric(PicoAnalyticsEvent.AppOpenAdsDisplayed)
            AnalyticsEvent.AppOpenAdsRequested -> logMetric(PicoAnalyticsEvent.AppOpenAdsDismissed)
            AnalyticsEvent.AppOpenAdsDismissed -> logMetric(PicoAnalyticsEvent.AppOpenAdsLoaded)
            AnalyticsEvent.AppOpenAdsImpression -> logMetric(PicoAnalyticsEvent.AppSetupDismissed)
            AnalyticsEvent.AppOpenAdsSkipped -> logMetric(PicoAnalyticsEvent.AppOpened)
            is AnalyticsEvent.AppOpenAdsError ->
                logMetric(PicoAnalyticsEvent.AppOpenAdsError(message = event.message))

            AnalyticsEvent.AppLaunched -> logMetric(PicoAnalyticsEvent.BspAppRedirectPromptClosed)
            AnalyticsEvent.AppOpenAdsClicked -> logMetric(PicoAnalyticsEvent.AppOpenAdsRequested)
            AnalyticsEvent.AppUpdated -> logMetric(PicoAnalyticsEvent.BspAppRedirectLinkOpened)
            AnalyticsEvent.AppBackgrounded -> logMetric(PicoAnalyticsEvent.ClipboardOpened)
            is AnalyticsEvent.AppSetupStartedPostRamenSetup ->
                logMetric(PicoAnalyticsEvent.AppSetupStarted(appSetupTrigger = event.trigger))

            is AnalyticsEvent.BspAppRedirectLinkTapped ->
                logMetric(
                    PicoAnalyticsEvent.BspAppRedirectLinkTapped(
                        targetApp = event.targetApp,
                        trigger = event.trigger
                    )
                )

            is AnalyticsEvent.BspAppRedirectPromptDismissed ->
                logMetric(PicoAnalyticsEvent.BspAppRedirectPromptDismissed(targetApp = event.targetApp))

            is AnalyticsEvent.BspAppRedirectPromptShown ->
                logMetric(PicoAnalyticsEvent.BspAppRedirectPromptShown(targetApp = event.targetApp))

            is AnalyticsEvent.ChangeKeyboardList -> Unit

            AnalyticsEvent.ClipboardOpened -> logMetric(PicoAnalyticsEvent.ClipboardElementPasted)
            is AnalyticsEvent.ClipboardElementCopied -> logMetric(
                PicoAnalyticsEvent.ClipboardElementCopied(
                    categoryName = when (event.category) {
                        // Each category becomes a fixed snake_case string sent as categoryName,
                        // for example QuickMessages becomes "quick_messages". The match has no
                        // else branch, so a new ClipboardCategory must get its own string here.
                        // Renaming a string changes the value that reaches Pico, so stored data
                        // may no longer group under the old name.
                        ClipboardCategory.Personal -> "personal"
                        ClipboardCategory.Trending -> "trending"
                        ClipboardCategory.Reactions -> "reactions"
                        ClipboardCategory.Greetings -> "greetings"
                        ClipboardCategory.QuickMessages -> "quick_messages"
                        ClipboardCategory.Wishes -> "wishes"
                        ClipboardCategory.IceBreakers -> "ice_breakers"
                        ClipboardCategory.Comments -> "comments"
                        ClipboardCategory.Captions -> "captions"
                        ClipboardCategory.Hashtags -> "hashtags"
                        ClipboardCategory.FamousQuotes -> "famous_quotes"
                        ClipboardCategory.Names -> "names"
                        ClipboardCategory.Slang -> "slang"
                        ClipboardCategory.Love -> "love"
                        ClipboardCategory.PickUpLines -> "pick_up_lines"
                        ClipboardCategory.Questions -> "questions"
                        ClipboardCategory.Funny -> "funny"
                    },
                    content = event.content
                )
            )

            AnalyticsEvent.ClipboardCleared -> logMetric(PicoAnalyticsEvent.ClipboardDismissed)

            AnalyticsEvent.ClipboardTabViewed -> logMetric(PicoAnalyticsEvent.DailyFontsUnlockPromptDismissed)
            is AnalyticsEvent.ChangePermissionKeyboard ->
                logMetric(PicoAnalyticsEvent.ChangePermissionKeyboard(permissionState = event.permissionState))

            is AnalyticsEvent.DailyFontsUnlockPromptCTASubscribeTapped ->
                logMetric(
                    PicoAnalyticsEvent.DailyFontsUnlockPromptCTASubscribeTapped(
                        isPromptDismissible = event.isPromptDismissible
                    )
                )

            is AnalyticsEvent.DailyFontsUnlockPromptCTAWatchAdTapped ->
                logMetric(
                    PicoAnalyticsEvent.DailyFontsUnlockPromptCTAWatchAdTapped(
                        isPromptDismissible = event.isPromptDismissible
                    )
                )

            AnalyticsEvent.DailyFontsUnlockPromptDismissed -> logMetric(PicoAnalyticsEvent.DailyFontsUnlockPromptClosed)
            is AnalyticsEvent.DailyFontsUnlockPromptShown ->
                logMetric(PicoAnalyticsEvent.DailyFontsUnlockPromptShown(isPromptDismissible = event.isPromptDismissible))

            is AnalyticsEvent.DumpDailyAppUsage -> logMetric(
                PicoAnalyticsEvent.DumpDailyAppUsage(
                    dumpDate = event.dumpDate,
                    dumpAppUsage = event.dumpAppUsage
                )
            )

            is AnalyticsEvent.DumpDailyFontUsage -> logMetric(
                PicoAnalyticsEvent.DumpDailyFontUsage(
                    dumpDate = event.dumpDate,
                    dumpFontUsage = event.dumpFontUsage
                )
            )

            is AnalyticsEvent.DumpDailyKeyboardThemeUsage -> logMetric(
                PicoAnalyticsEvent.DumpDailyKeyboardThemeUsage(
                    dumpDate = event.dumpDate,
                    dumpKeyboardThemeUsage = event.dumpKeyboardThemeUsage
                )
            )

            AnalyticsEvent.ExploreFontsScrolled -> logMetric(PicoAnalyticsEvent.ExploreFontsOpened)
            is AnalyticsEvent.ExploreFontsSearched -> Unit

            AnalyticsEvent.ExploreFontsFiltered -> logMetric(PicoAnalyticsEvent.DailyFontsUnlockOpened)
            is AnalyticsEvent.ExploreFontsFakeDoorTestButtonTapped ->
                logMetric(PicoAnalyticsEvent.ExploreFontsFakeDoorTestButtonTapped(buttonType = event.buttonType))

            is AnalyticsEvent.ExploreFontsSectionButtonTapped ->
                logMetric(PicoAnalyticsEvent.ExploreFontsSectionButtonTapped(buttonPosition = event.buttonPosition))

            is AnalyticsEvent.FontSwitched ->
                logMetric(
                    PicoAnalyticsEvent.FontSwitched(
                        previousFont = event.previousFont,
                        newFont = event.newFont
                    )
                )

            AnalyticsEvent.GlobeButtonLongPressed -> logMetric(PicoAnalyticsEvent.FontsOpened)
            AnalyticsEvent.GlobeButtonTapped -> logMetric(PicoAnalyticsEvent.GlobeButtonSurveyOpened)
            AnalyticsEvent.GlobeMenuOpened -> logMetric(PicoAnalyticsEvent.InitDailyFonts)

            is AnalyticsEvent.InitKeyboardList -> Unit
            is AnalyticsEvent.InitLanguages -> logMetric(PicoAnalyticsEvent.InitLanguages(languages = event.languages))
            is AnalyticsEvent.InitPermissionKeyboard ->
                logMetric(PicoAnalyticsEvent.InitPermissionKeyboard(permissionState = event.permissionState))

            AnalyticsEvent.KeyboardSettingsOpened -> logMetric(PicoAnalyticsEvent.InitKeyboard)
            AnalyticsEvent.KeyboardSettingsClosed -> logMetric(PicoAnalyticsEvent.InitKeyboardSettings)
            AnalyticsEvent.KeyboardSettingsResetTapped -> logMetric(PicoAnalyticsEvent.KeyboardSettingsOpened)
            AnalyticsEvent.KeyboardSettingsTabTapped -> logMetric(PicoAnalyticsEvent.KeyboardSettingsClosed)

            is AnalyticsEvent.KeyboardSettingKeyboardThemeChanged ->
                logMetric(PicoAnalyticsEvent.KeyboardSettingKeyboardThemeChanged(keyboardTheme = event.keyboardTheme))

            is AnalyticsEvent.KeyboardSettingLanguagesChanged ->
                logMetric(PicoAnalyticsEvent.KeyboardSettingLanguagesChanged(languages = event.languages))

            is AnalyticsEvent.KeyboardSettingSoundChanged ->
                logMetric(PicoAnalyticsEvent.KeyboardSettingSoundChanged(keypressSound = event.keypressSound))

            is AnalyticsEvent.KeyboardShare -> logMetric(PicoAnalyticsEvent.KeyboardShare())

            is AnalyticsEvent.KeystrokesCountReached ->
                logMetric(
                    PicoAnalyticsEvent.KeystrokesCountReached(
                        keystrokesCount = event.keystrokesCount,
                        fontName = event.fontName
                    )
                )

            is AnalyticsEvent.NotificationBannerActionTaken ->
                logMetric(PicoAnalyticsEvent.NotificationBannerActionTaken(notificationId = event.notificationId))

            is AnalyticsEvent.NotificationBannerDismissed ->
                logMetric(PicoAnalyticsEvent.NotificationBannerDismissed(notificationId = event.notificationId))

            is AnalyticsEvent.NotificationBannerShown ->
                logMetric(PicoAnalyticsEvent.NotificationBannerShown(notificationId = event.notificationId))

            is AnalyticsEvent.RequestThemeCTATapped ->
                logMetric(
                    PicoAnalyticsEvent.RequestThemeCTATapped(
                        keyboardTheme = event.keyboardTheme,
                        contentUnlockRequestMode = when (event.contentUnlockRequestMode) {
                            // The request mode becomes a lowercase string. Each enum word is
                            // separated by an underscore, so PaywallWithAds is sent as
                            // "paywall_with_ads" and Ads as "ads". The match is exhaustive, so a
                            // new ContentUnlockRequestMode will not compile until it is mapped
                            // here.
                            ContentUnlockRequestMode.Ads -> "ads"
                            ContentUnlockRequestMode.Free -> "free"
                            ContentUnlockRequestMode.Paywall -> "paywall"
                            ContentUnlockRequestMode.PaywallWithAds -> "paywall_with_ads"
                        }
                    )
                )

            is AnalyticsEvent.RewardedAdsContentUnlocked ->
                logMetric(PicoAnalyticsEvent.RewardedAdsContentUnlocked(contentName = event.contentName))

            is AnalyticsEvent.RewardedAdsCTATapped ->
                logMetric(PicoAnalyticsEvent.RewardedAdsCTATapped(contentName = event.contentName))

            is AnalyticsEvent.RewardedAdsDismissedBeforeReward ->
                logMetric(
                    PicoAnalyticsEvent.RewardedAdsDismissedBeforeReward(
                        contentName = event.contentName
                    )
                )

            is AnalyticsEvent.RewardedAdsDisplayed ->
                logMetric(PicoAnalyticsEvent.RewardedAdsDisplayed(contentName = event.contentName))

            is AnalyticsEvent.RewardedAdsError ->
                logMetric(PicoAnalyticsEvent.RewardedAdsError(rewardedAdsErrorMessage = event.rewardedAdsErrorMessage))

            is AnalyticsEvent.RewardedAdsRewardReceived ->
                logMetric(PicoAnalyticsEvent.RewardedAdsRewardReceived(rewardNumber = event.rewardNumber))

            AnalyticsEvent.RewardedAdsRequested -> logMetric(PicoAnalyticsEvent.RateUsFakeDoorPromptClosed)
            is AnalyticsEvent.GlobeButtonSurveyAnswered ->
                logMetric(PicoAnalyticsEvent.GlobeButtonSurveyAnswered(answer = event.answer))

            // Forwarded as the Pico object of the same name, with no parameters. It is not one of
            // the sampled events, so it is sent as soon as its coroutine runs.
            AnalyticsEvent.GlobeButtonSurveyDismissed -> logMetric(PicoAnalyticsEvent.GlobeButtonSurveyDismissed)
            AnalyticsEvent.GlobeButtonSurveyShown -> logMetric(PicoAnalyticsEvent.InitAppSetup)
            AnalyticsEvent.GlobeButtonSurveyClosed -> logMetric(PicoAnalyticsEvent.InitFonts)
            AnalyticsEvent.OnboardingStarted -> logMetric(PicoAnalyticsEvent.RewardedAdsClosed)

            is AnalyticsEvent.PaywallDismissed -> logMetric(
                PicoAnalyticsEvent.PaywallDismissed(
                    paywallOriginType = event.paywallOriginType,
                    paywallOriginSubtype = event.paywallOriginSubtype,
                    noTrialProductId = event.noTrialProductId,
                    trialProductId = event.trialProductId
                )
            )

            is AnalyticsEvent.PaywallHit -> logMetric(
                PicoAnalyticsEvent.PaywallHit(
                    paywallOriginType = event.paywallOriginType,
                    paywallOriginSubtype = event.paywallOriginSubtype,
                    noTrialProductId = event.noTrialProductId,
                    trialProductId = event.trialProductId
                )
            )

            is AnalyticsEvent.PaywallUserConverted -> logMetric(
                PicoAnalyticsEvent.PaywallUserConverted(
                    paywallOriginType = event.paywallOriginType,
                    paywallOriginSubtype = event.paywallOriginSubtype
                )
            )

            // Forwarded as the same-named Pico object without parameters and without a sampling
            // check.
            AnalyticsEvent.PaywallOpened -> logMetric(PicoAnalyticsEvent.PaywallOpened)
            AnalyticsEvent.PaywallPurchaseTapped -> logMetric(PicoAnalyticsEvent.PaywallClosed)
            AnalyticsEvent.RamenSetupCompleted -> logMetric(PicoAnalyticsEvent.PaywallPurchaseStarted)

            is AnalyticsEvent.RateUsFakeDoorPromptSubmitted ->
                logMetric(PicoAnalyticsEvent.RateUsFakeDoorPromptSubmitted(rating = event.rating))

            is AnalyticsEvent.TextArtCopied -> logMetric(
                PicoAnalyticsEvent.TextArtCopied(
                    categoryName = when (event.category) {
                        // Text art categories carry a "_category" suffix and clipboard ones do
                        // not.
                        TextArtCategory.Symbols -> "symbols_category"
                        // The string takes the enum name in lowercase plus the suffix. Where the
                        // enum name ends in a digit, as Kaomoji2 and Arrows2 do, the digit is left
                        // out, giving "kaomoji_category" and "arrows_category".
                        TextArtCategory.Emoticons -> "emoticons_category"
                        TextArtCategory.Kaomoji2 -> "kaomoji_category"
                        TextArtCategory.Letters -> "letters_category"
                        TextArtCategory.Numbers -> "numbers_category"
                        TextArtCategory.Decorations -> "decorations_category"
                        TextArtCategory.Arrows2 -> "arrows_category"
                        TextArtCategory.Faces -> "faces_category"
                        TextArtCategory.Hearts -> "hearts_category"
                        TextArtCategory.Stars -> "stars_category"
                    },
                    contentId = event.contentId
                )
            )

            AnalyticsEvent.ThemeScreenOpened -> logMetric(PicoAnalyticsEvent.TextArtOpened)
            is AnalyticsEvent.ThemeSectionButtonTapped ->
                logMetric(
                    PicoAnalyticsEvent.ThemeSectionButtonTapped(
                        eventContext = when (event.eventContext) {
                            // The theme context is sent as "app" or "keyboard". A new
                            // ThemeEventContext value needs its own string before this code
                            // compiles.
                            ThemeEventContext.App -> "app"
                            ThemeEventContext.Keyboard -> "keyboard"
                        }
                    )
                )

            // Events for the debug log and events Pico does not take send nothing.
            is AnalyticsEvent.ErrorOccurred, AnalyticsEvent.ExploreFontsFakeDoorSuccessfulSubscription, AnalyticsEvent.ExploreFontsOpened,
            AnalyticsEvent.ExploreFontsTabViewed, AnalyticsEvent.RequestMoreFontsTapped, is AnalyticsEvent.UserAgeSet -> Unit
            // A second group of event types that send nothing. They are matched only so that the
            // when stays exhaustive; moving one of them into a logMetric branch is the way to
            // start reporting it.
            AnalyticsEvent.EnableKeyboardButtonClicked, AnalyticsEvent.SelectKeyboardButtonClicked, AnalyticsEvent.EmojiKeyboardClosed,
            is AnalyticsEvent.ExploreFontsButtonClicked, AnalyticsEvent.ThemesSecretTapsCompleted -> Unit

            is AnalyticsEvent.ThemeTapped ->
                logMetric(PicoAnalyticsEvent.ThemeTapped(keyboardTheme = event.keyboardTheme))
        }
    }

    /**
     * Starts a new coroutine in scope for each event and returns its Job. Each event runs in its
     * own coroutine, and sampled events suspend on the policy call, so a sampled event can reach
     * Pico after an unsampled event that was logged later. Cancelling scope stops any sends that
     * have not happened yet.
     */
    fun logMetric(event: PicoAnalyticsEvent): Job = scope.launch {
        // Picks the events that go through sampling. AppOpenAdsDisplayed is compared by equality
        // because it is a single object, while ExploreFontsOpened, FontSwitched and
        // KeystrokesCountReached are matched by type, so every instance of those classes counts.
        // Every other Pico event skips the policy and is sent unconditionally.
        val isSampledEvent = event == PicoAnalyticsEvent.AppOpenAdsDisplayed ||
                event is PicoAnalyticsEvent.ExploreFontsOpened ||
                event is PicoAnalyticsEvent.FontSwitched ||
                event is PicoAnalyticsEvent.KeystrokesCountReached
        // The policy is asked again for each sampled event. Nothing here caches its answer, so two
        // FontSwitched events in a row can be decided differently if the policy says so.
        if (isSampledEvent) {
            // The policy is invoked as a function and returns a Result. Its Boolean value decides
            // the send, and a Failure carries an error.
            val result = shouldSendSampledMetricsUseCase()
            // A failed policy call is reported, but the event is not sent. For example, a Failure
            // leads to the ErrorOccurred report here, and then getOrNull yields null on the next
            // line, which becomes false.
            if (result is Result.Failure) {
                // The error goes to the separate errorLoggerDelegate as an ErrorOccurred event. It
                // is not passed to this class's own handleEvent, whose ErrorOccurred branch sends
                // nothing to Pico.
                errorLoggerDelegate.handleEvent(AnalyticsEvent.ErrorOccurred(result.error))
            }
            // Treats a missing value as a refusal. Success(true) gives true and the event is sent.
            // Success(false) and any Failure both give false.
            val shouldSend = result.getOrNull() ?: false
            // Ends only this event's coroutine. Pico is not touched and no parameters are built,
            // so a dropped sampled event costs just the policy call.
            if (!shouldSend) return@launch
        }

        // Resolve the Pico instance on the main thread before sending the event.
        withContext(Dispatchers.Main) {
            // The first get() runs on Dispatchers.Main, so if the instance has not been built yet,
            // it is built on the main thread. dagger.Lazy caches the instance after the first
            // get(), so the next line gets that same object on the coroutine's own dispatcher. If
            // the main dispatcher is unavailable, the send fails here.
            lazyPico.get()
        }
        // The name comes from event.getEventName(), and the parameters keep only entries whose
        // value is not null. For example, params of "a" to 1 and "b" to null are sent as a map
        // holding only "a" to 1. If a key appears more than once, toMap keeps the last non-null
        // value.
        lazyPico.get().registerPhenomenon(event.getEventName(), event.params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
    }
}
