package app.ads.rewarded

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.ads.RewardedAdManager
import app.logging.EventLogger
import app.auth.AuthLauncher
import app.bridge.ConsentLoader
import app.bridge.LocaleLoader
import app.bridge.LocaleSaver
import reporting.ErrorReporter
import app.provider.ConfigSource
import app.provider.DatedConfigFetcher
import talmezo.FlagWriter
import app.result.Result
import app.rewards.UnlockReward
import app.settings.DailyFontsSetting
import app.settings.LimitedTagSetting
import app.display.FontSelectionMode
import app.settings.RewardSetting

import com.gardazo.fonts.app.navigation.NavigationTriggerPoint

import fonts.error.FontsError

import kotlinx.coroutines.runBlocking

import android.app.Activity
import java.time.Duration
import java.time.ZoneId
import java.util.Date

import ui.mvi.PermissionViewModel

class RewardedAdsViewModel(
    internal val rewardedAdManager: RewardedAdManager,
    internal val launchAdUseCase: AuthLauncher,
    internal val getKeyboardThemesMonetizationConfigurationUseCase: LocaleLoader,
    private val getLockedFontsMonetizationConfigurationUseCase: LocaleSaver,
    private val getDailyFontsUnlockPromptConfigurationUseCase: ConsentLoader,
    private val setNextDailyFontsUnlockPromptShowDateUseCase: DatedConfigFetcher,
    private val resetDailyFontsUnlockPromptDismissCountUseCase: ConfigSource,
    internal val analytics: EventLogger,
    internal val triggerPoint: NavigationTriggerPoint,
    internal val setCurrentKeyboardThemeUseCase: FlagWriter
) : PermissionViewModel<RewardedAdsState, RewardedAdsEffect>() {

    companion object {
        private const val FONT_UNLOCK_TYPE_DAILY_PASS = "daily_pass"
        private const val THEME_UNLOCK_TYPE_DEFAULT = "default"
        private const val FONT_UNLOCK_TYPE_DAILY_PROMPT = "daily_prompt"
    }

    /**
     * Both are filled in onInitialState and stay null until then.
     */
    internal var keyboardThemesMonetizationConfiguration: LimitedTagSetting? = null
    private var cachedLockedFontsMonetizationConfiguration: RewardSetting? = null

    // Falls back to loading the configuration when it was not cached yet
    internal val lockedFontsMonetizationConfiguration: RewardSetting
        get() = cachedLockedFontsMonetizationConfiguration
            ?: runBlocking { getLockedFontsMonetizationConfigurationUseCase() }

    /**
     * Loaded again on every read, blocking the caller, so two reads may return different settings.
     */
    val dailyFontsUnlockPromptConfiguration: DailyFontsSetting
        get() = runBlocking { getDailyFontsUnlockPromptConfigurationUseCase() }

    override fun loadState() {
        // Blocks the calling thread until both configurations are loaded, so the when below
        // normally reads cached values.
        runBlocking {
            keyboardThemesMonetizationConfiguration =
                getKeyboardThemesMonetizationConfigurationUseCase()
            cachedLockedFontsMonetizationConfiguration =
                getLockedFontsMonetizationConfigurationUseCase()
        }

        val timesRequired = when (triggerPoint) {
            is NavigationTriggerPoint.FontUnlock -> lockedFontsMonetizationConfiguration.count
            is NavigationTriggerPoint.KeyboardThemeUnlock ->
                (keyboardThemesMonetizationConfiguration
                    ?: runBlocking { getKeyboardThemesMonetizationConfigurationUseCase() }).limit
            is NavigationTriggerPoint.DailyFontsUnlockPrompt ->
                dailyFontsUnlockPromptConfiguration.extraLimit

            // Onboarding has no required count, so it reports an error, dismisses the dialog and
            // returns before any state is set or ad requested.
            NavigationTriggerPoint.Onboarding -> {
                logOnboardingError("Trigger point is Onboarding, this should never happen.")
                addAction(RewardedAdsEffect.DismissOnboardingDialog)
                return
            }
        }

        // State is set before the ad is requested so the count is in place when the ad result
        // arrives.
        setState(RewardedAdsState.UnlockingContent(timesRequired))
        showRewardedAd()
    }

    /**
     * Returns null only for Onboarding.
     */
    val triggerName: String? get() {
        return when (val triggerPoint = triggerPoint) {
            is NavigationTriggerPoint.FontUnlock -> when (lockedFontsMonetizationConfiguration.rewardConfig) {
                FontSelectionMode.PASS -> FONT_UNLOCK_TYPE_DAILY_PASS
                FontSelectionMode.SINGLE_FONT -> triggerPoint.selectedFontName
            }

            is NavigationTriggerPoint.KeyboardThemeUnlock -> triggerPoint.selectedKeyboardThemeId
                ?: THEME_UNLOCK_TYPE_DEFAULT

            is NavigationTriggerPoint.DailyFontsUnlockPrompt -> FONT_UNLOCK_TYPE_DAILY_PROMPT
            NavigationTriggerPoint.Onboarding -> null
        }
    }

    fun showRewardedAd() {
        addAction(RewardedAdsEffect.ShowRewardedAd)
    }

    internal fun emitEffect(effect: RewardedAdsEffect) = addAction(effect)

    /** Shows the ad from [activity]; a detached fragment passes null and nothing is shown. */
    suspend fun displayAd(activity: Activity?, amount: Int) {
        displayAdCoroutine(this, activity ?: return, amount)
    }

    /** Midnight of [date]'s day in the device's time zone. */
    private fun startOfDay(date: Date): Date = Date.from(
        date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            .atStartOfDay(ZoneId.systemDefault()).toInstant()
    )

    suspend fun grantDailyFontsUnlockPromptReward(): Result<FontsError, Unit> {
        val setting = dailyFontsUnlockPromptConfiguration
        // The reward starts now and lasts rewardDuration.
        val reward = UnlockReward.AllFontsReward(
            Date(),
            setting.rewardDuration
        )
        // Example: a 24h rewardDuration and a 2h unlockDelay put the next prompt 26h from now.
        var dismissedUntil = Date.from(
            Date().toInstant()
                .plus(setting.rewardDuration)
                .plus(setting.unlockDelay)
        )
        // Reads the configuration a second time, which loads it again.
        if (dailyFontsUnlockPromptConfiguration.rewardedOnly) {
            // Move the next show date back by the span from the adjusted current date to now
            val elapsed =
                Duration.between(startOfDay(Date()).toInstant(), Date().toInstant())
            dismissedUntil = Date.from(dismissedUntil.toInstant().minus(elapsed))
        }
        // The next show date and the dismiss count are updated before the reward is granted,
        // whatever the grant returns.
        setNextDailyFontsUnlockPromptShowDateUseCase.requestConfigForDate(dismissedUntil)
        resetDailyFontsUnlockPromptDismissCountUseCase.readConfig()

        return rewardedAdManager.grantReward(reward)
    }

    internal fun logOnboardingError(message: String) {
        ErrorReporter.report(
            FontsError(
                FontsError.Severity.CRITICAL,
                FontsError.Category.REWARDED_AD,
                4,
                message
            ),
            analytics
        )
    }

    class Factory(
        private val factory: RewardedAdsViewModelFactory,
        private val triggerPoint: NavigationTriggerPoint
    ) : ViewModelProvider.Factory {

        /**
         * The factory builds the same view model whatever modelClass is requested, so the cast is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return factory.create(triggerPoint) as T
        }
    }
}
