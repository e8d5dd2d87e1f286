/*
 * Exposes monetization settings as Result values drawn from an entity obtained with
 * OracleEntityFetcher and an OracleClient. Each override property hands a singleton selector
 * object to mapEntity. mapEntity gets the client from the Dagger Lazy, runs the fetcher through
 * AsyncResults.runCatching, and applies the selector only to a successful result. Selectors turn
 * raw entity fields into app types: hour or minute counts into Duration, strings into enums, and
 * nested id lists into sets or pairs. Nothing is cached, so every property read repeats the whole
 * chain, and lockedThemesSet runs the same steps inline.
 */
package app.config

import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration
import com.gardazo.fonts.ramen.oracle.configuration.entities.OracleMonetizationConfigurationEntity
import app.display.ButtonStyle
import app.display.FontSelectionMode
import app.oracle.OracleClient
import java.time.Duration
import app.result.AsyncResults
import app.result.Result
import dagger.Lazy

/**
 * The Lazy wrapper means constructing this class never touches the OracleClient; the client is
 * first requested when a property is read. lazyOracle is the only field, so no entity is kept
 * between reads.
 */
class OracleMonetizationConfiguration(
    @JvmField val lazyOracle: Lazy<OracleClient>
) : MonetizationConfiguration {

    /**
     * Each selector below is a stateless object that implements the function type, so one instance
     * serves every mapEntity call. Most copy one entity field unchanged; the ones with comments
     * convert the value on the way out.
     */
    object KeyboardBannerAdEnabledSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.keyboardBannerAdIsEnabled
        }
    }

    object AppOpenAdsEnabledSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.appOpenAdsAreEnabled
        }
    }

    object InterstitialAdsEnabledSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.interstitialAdsAreEnabled
        }
    }

    object BannerAdsEnabledSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.bannerAdsAreEnabled
        }
    }

    object ShouldShowInstantPaywallSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.shouldShowInstantPaywall
        }
    }

    object AdsRequiredToUnlockContentSelector :
        (OracleMonetizationConfigurationEntity) -> Int {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Int {
            return oracleEntity.adsRequiredToUnlockContent
        }
    }

    object AdsRequiredToUnlockThemeSelector :
        (OracleMonetizationConfigurationEntity) -> Int {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Int {
            return oracleEntity.adsRequiredToUnlockTheme
        }
    }

    /**
     * toSet() collapses repeated names, so entries a, b, a in the entity come out as the set {a,
     * b}.
     */
    object LockedFontSetSelector :
        (OracleMonetizationConfigurationEntity) -> Set<String> {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Set<String> {
            return oracleEntity.lockedFontSet.toSet()
        }
    }

    object DailyFontsUnlockPromptAdsRequiredSelector :
        (OracleMonetizationConfigurationEntity) -> Int {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Int {
            return oracleEntity.dailyFontsUnlockPromptAdsRequiredToUnlock
        }
    }

    object DailyFontsUnlockPromptDismissCountLimitSelector :
        (OracleMonetizationConfigurationEntity) -> Int {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Int {
            return oracleEntity.dailyFontsUnlockPromptDismissCountLimit
        }
    }

    /**
     * The entity field counts whole hours. A stored 6 becomes Duration.ofHours(6), which is PT6H.
     * The value is not checked, so a negative count gives a negative Duration.
     */
    object DailyFontsUnlockPromptDismissedDelaySelector :
        (OracleMonetizationConfigurationEntity) -> Duration {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Duration {
            return Duration.ofHours(oracleEntity.dailyFontsUnlockPromptDismissedDelayDuration.toLong())
        }
    }

    /**
     * Unlike the dismissed delay above, this field counts minutes. A stored 15 becomes PT15M.
     */
    object DailyFontsUnlockPromptDisplayDelaySelector :
        (OracleMonetizationConfigurationEntity) -> Duration {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Duration {
            return Duration.ofMinutes(oracleEntity.dailyFontsUnlockPromptDisplayDelayMins.toLong())
        }
    }

    object DailyFontsUnlockPromptEnabledSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.dailyFontsUnlockPromptIsEnabled
        }
    }

    /**
     * The Float is passed through with no clamping, so a value outside 0 to 1 reaches callers
     * unchanged.
     */
    object DailyFontsUnlockPromptNoRewardDismissProbabilitySelector :
        (OracleMonetizationConfigurationEntity) -> Float {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Float {
            return oracleEntity.dailyFontsUnlockPromptNoRewardDismissProbability
        }
    }

    object DailyFontsUnlockPromptRewardExpiresByEodSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.dailyFontsUnlockPromptShouldRewardExpireByEOD
        }
    }

    /**
     * This field counts hours, so a stored 24 gives PT24H. Don't confuse it with
     * rewardDurationMins below, which is in minutes.
     */
    object DailyFontsUnlockPromptRewardDurationSelector :
        (OracleMonetizationConfigurationEntity) -> Duration {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Duration {
            return Duration.ofHours(oracleEntity.dailyFontsUnlockPromptRewardDuration.toLong())
        }
    }

    /**
     * This field counts minutes, so a stored 30 gives PT30M, while the daily prompt reward above
     * uses hours.
     */
    object RewardDurationSelector :
        (OracleMonetizationConfigurationEntity) -> Duration {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Duration {
            return Duration.ofMinutes(oracleEntity.rewardDurationMins.toLong())
        }
    }

    /**
     * Only the exact, case-sensitive string pass selects PASS. Any other value, including PASS or
     * Pass, falls to SINGLE_FONT, so a mistyped entity value quietly gives single-font rewards.
     */
    object RewardTypeSelector :
        (OracleMonetizationConfigurationEntity) -> FontSelectionMode {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): FontSelectionMode {
            return if (oracleEntity.rewardType == "pass") {
                FontSelectionMode.PASS
            } else {
                FontSelectionMode.SINGLE_FONT
            }
        }
    }

    /**
     * flatten() joins every inner id list into one list, and the set drops repeats. For example,
     * [[a, b], [c, a]] yields {a, b, c}, so this set loses the pairing that
     * CheckboxSubscriptionIdPairsSelector keeps.
     */
    object SubscriptionIdsSelector :
        (OracleMonetizationConfigurationEntity) -> Set<String> {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Set<String> {
            return buildSet {
                addAll(oracleEntity.eldaRiaSubscriptionIds.flatten())
            }
        }
    }

    /**
     * Each inner list becomes a pair of its first two elements, and any further elements are
     * ignored. For example, [[a, b], [c, d]] gives [(a, b), (c, d)]. An inner list with fewer than
     * two elements throws during indexing. The selector runs outside runCatching, so that
     * exception escapes the property getter instead of becoming a Failure.
     */
    object CheckboxSubscriptionIdPairsSelector :
        (OracleMonetizationConfigurationEntity) -> List<Pair<String, String>> {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): List<Pair<String, String>> {
            return oracleEntity.eldaRiaSubscriptionIds.map { Pair(it[0], it[1]) }
        }
    }

    /**
     * Only big_filled yields BIG_FILLED. small_unfilled and every unrecognised value both give
     * SMALL_UNFILLED, which makes it the default style.
     */
    object InstantPaywallDismissButtonTypeSelector :
        (OracleMonetizationConfigurationEntity) -> ButtonStyle {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): ButtonStyle {
            return when (oracleEntity.instantEldaRiaDismissButtonType) {
                "big_filled" -> ButtonStyle.BIG_FILLED
                "small_unfilled" -> ButtonStyle.SMALL_UNFILLED
                else -> ButtonStyle.SMALL_UNFILLED
            }
        }
    }

    /**
     * Unlike the duration selectors, this one returns the raw millisecond Long without wrapping it
     * in a Duration.
     */
    object AppOpenAdsLoadingTimeoutSelector :
        (OracleMonetizationConfigurationEntity) -> Long {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Long {
            return oracleEntity.appOpenAdsLoadingTimeoutMillis
        }
    }

    object AreSubscriptionsEnabledSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.areSubscriptionsEnabled
        }
    }

    object AreSubscriptionsEnabledForUnderageUsersSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.areSubscriptionsEnabledForUnderageUsers
        }
    }

    object ThemesBannerAdEnabledSelector :
        (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.themesBannerAdIsEnabled
        }
    }

    object ThemesInAppInterstitialAdEnabledSelector : (OracleMonetizationConfigurationEntity) -> Boolean {
        override fun invoke(oracleEntity: OracleMonetizationConfigurationEntity): Boolean {
            return oracleEntity.themesInAppInterstitialAdIsEnabled
        }
    }

    /**
     * Every property read calls lazyOracle.get() and AsyncResults.runCatching again, so two reads may
     * observe different entities. A Failure is returned as is, and the selector runs only on a
     * fetched entity, so a selector never sees a failed fetch.
     */
    fun <T> mapEntity(selector: (OracleMonetizationConfigurationEntity) -> T): Result<Throwable, T> {
        // get() is called on each read instead of once at construction, which keeps the client's
        // creation deferred until configuration is first needed.
        val oracle = lazyOracle.get()
        // A failed fetch is passed through unchanged; only a fetched entity is mapped.
        return when (val result = AsyncResults.runCatching(OracleEntityFetcher(oracle))) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(selector(result.value))
        }
    }

    /**
     * Every property below is a getter with no backing field. Each read calls mapEntity afresh, so
     * two reads of the same property can return different values or one Failure and one Success. A
     * caller that needs several related values from one entity cannot get them from these
     * properties as a consistent snapshot.
     */
    override val areSubscriptionsEnabled: Result<Throwable, Boolean>
        get() = mapEntity(AreSubscriptionsEnabledSelector)

    override val areSubscriptionsEnabledForUnderageUsers: Result<Throwable, Boolean>
        get() {
            return mapEntity(AreSubscriptionsEnabledForUnderageUsersSelector)
        }

    override val subscriptionIds: Result<Throwable, Set<String>>
        get() = mapEntity(SubscriptionIdsSelector)

    override val checkboxSubscriptionIdPairs: Result<Throwable, List<Pair<String, String>>>
        get() {
            return mapEntity(CheckboxSubscriptionIdPairsSelector)
        }

    override val lockedFontSet: Result<Throwable, Set<String>>
        get() {
            return mapEntity(LockedFontSetSelector)
        }

    override val rewardDuration: Result<Throwable, Duration>
        get() {
            return mapEntity(RewardDurationSelector)
        }

    override val rewardType: Result<Throwable, FontSelectionMode>
        get() {
            return mapEntity(RewardTypeSelector)
        }

    override val shouldShowInstantPaywall: Result<Throwable, Boolean>
        get() {
            return mapEntity(ShouldShowInstantPaywallSelector)
        }

    override val instantEldaRiaDismissButtonType: Result<Throwable, ButtonStyle>
        get() {
            return mapEntity(InstantPaywallDismissButtonTypeSelector)
        }

    override val keyboardBannerAdIsEnabled: Result<Throwable, Boolean>
        get() {
            return mapEntity(KeyboardBannerAdEnabledSelector)
        }

    override val themesBannerAdIsEnabled: Result<Throwable, Boolean>
        get() {
            return mapEntity(ThemesBannerAdEnabledSelector)
        }

    override val themesInAppInterstitialAdIsEnabled: Result<Throwable, Boolean>
        get() {
            return mapEntity(ThemesInAppInterstitialAdEnabledSelector)
        }

    override val appOpenAdsAreEnabled: Result<Throwable, Boolean>
        get() {
            return mapEntity(
                AppOpenAdsEnabledSelector
            )
        }

    override val interstitialAdsAreEnabled: Result<Throwable, Boolean>
        get() {
            return mapEntity(
                InterstitialAdsEnabledSelector
            )
        }

    override val bannerAdsAreEnabled: Result<Throwable, Boolean>
        get() {
            return mapEntity(
                BannerAdsEnabledSelector
            )
        }

    override val appOpenAdsLoadingTimeoutMillis: Result<Throwable, Long>
        get() {
            return mapEntity(
                AppOpenAdsLoadingTimeoutSelector
            )
        }

    /**
     * The Int counts in this group are returned without range checks, so zero or negative values
     * from the entity reach callers as they are.
     */
    override val adsRequiredToUnlockContent: Result<Throwable, Int>
        get() = mapEntity(
            AdsRequiredToUnlockContentSelector
        )

    override val adsRequiredToUnlockTheme: Result<Throwable, Int>
        get() = mapEntity(
            AdsRequiredToUnlockThemeSelector
        )

    override val dailyFontsUnlockPromptAdsRequiredToUnlock: Result<Throwable, Int>
        get() = mapEntity(
            DailyFontsUnlockPromptAdsRequiredSelector
        )

    override val dailyFontsUnlockPromptDismissCountLimit: Result<Throwable, Int>
        get() = mapEntity(
            DailyFontsUnlockPromptDismissCountLimitSelector
        )

    /**
     * The Duration conversion happens in the selector, so callers get PT-style durations, not the
     * stored hour or minute numbers.
     */
    override val dailyFontsUnlockPromptDismissedDelayDuration: Result<Throwable, Duration>
        get() = mapEntity(
            DailyFontsUnlockPromptDismissedDelaySelector
        )

    override val dailyFontsUnlockPromptDisplayDelayDuration: Result<Throwable, Duration>
        get() = mapEntity(DailyFontsUnlockPromptDisplayDelaySelector)

    override val dailyFontsUnlockPromptIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity(DailyFontsUnlockPromptEnabledSelector)

    override val dailyFontsUnlockPromptNoRewardDismissProbability: Result<Throwable, Float>
        get() = mapEntity(
            DailyFontsUnlockPromptNoRewardDismissProbabilitySelector
        )

    override val dailyFontsUnlockPromptShouldRewardExpireByEOD: Result<Throwable, Boolean>
        get() = mapEntity(DailyFontsUnlockPromptRewardExpiresByEodSelector)

    override val dailyFontsUnlockPromptRewardDuration: Result<Throwable, Duration>
        get() = mapEntity(
            DailyFontsUnlockPromptRewardDurationSelector
        )

    /**
     * This getter repeats mapEntity's steps inline instead of passing a selector: get the client,
     * run the fetcher through runCatching, pass a Failure through, and map a Success. Any change
     * to the fetch logic in mapEntity has to be made here too.
     */
    override val lockedThemesSet: Result<Throwable, Set<String>>
        get() {
            val oracle = lazyOracle.get()
            return when (val result = AsyncResults.runCatching(OracleEntityFetcher(oracle))) {
                is Result.Failure -> result
                is Result.Success -> {
                    val oracleEntity = result.value
                    // The entity's lockedThemesSet goes straight into the Success. There is no
                    // toSet() step like the one LockedFontSetSelector applies to locked fonts.
                    Result.Success(oracleEntity.lockedThemesSet)
                }
            }
        }
}
