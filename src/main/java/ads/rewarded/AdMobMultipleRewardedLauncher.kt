/*
 * Shows a rewarded ad from whichever of two identically built AdMob launchers already holds one
 * for the given PaywallSource. When neither does, it loads with both. showRewardedAd asks the
 * launchers in turn through isCached; if both are empty, it calls checkRewardAvailable with
 * forceLoad true and then calls itself again. checkRewardAvailable keeps the pair stocked by
 * starting a background load for an empty launcher, or races both loads when neither holds an ad.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads.rewards.AdError2 as AdError
import app.ads.rewards.AdRewardUpdate
import app.ads.rewards.DorlaVelManager
import app.logging.EventLogger
import app.buildconfig.BuildConfigInfoProvider
import app.result.Result
import app.rewards.PaywallSource
import app.timing.SuspendingDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

class AdMobMultipleRewardedLauncher(
    context: Context,
    eventLogger: EventLogger,
    buildConfigInfoProvider: BuildConfigInfoProvider,
    postponeRateUsPromptNextShowDateByMinutesUseCase: SuspendingDelay,
) : DorlaVelManager {

    /**
     * Work launched here runs on the main dispatcher and is not tied to the caller, so background
     * loads keep going after the suspending call returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val primaryLoader = AdMobRewardedLauncher(
        context = context,
        eventLogger = eventLogger,
        buildConfigInfoProvider = buildConfigInfoProvider,
        postponeRateUsPromptNextShowDateByMinutesUseCase = postponeRateUsPromptNextShowDateByMinutesUseCase,
    )

    private val secondaryLoader = AdMobRewardedLauncher(
        context = context,
        eventLogger = eventLogger,
        buildConfigInfoProvider = buildConfigInfoProvider,
        postponeRateUsPromptNextShowDateByMinutesUseCase = postponeRateUsPromptNextShowDateByMinutesUseCase,
    )

    override suspend fun showRewardedAd(
        activity: Activity?,
        adContext: PaywallSource,
        placement: String?,
    ): Result<AdError, Flow<AdRewardUpdate>> {
        // The primary launcher wins whenever it has an ad cached; the secondary launcher is only
        // asked when the primary has none for this adContext.
        val rewardResult = if (primaryLoader.isCached(adContext)) {
            primaryLoader.showRewardedAd(activity, adContext, placement)
        } else if (secondaryLoader.isCached(adContext)) {
            secondaryLoader.showRewardedAd(activity, adContext, placement)
        } else {
            // No loader has an ad ready: load one, then try again
            when (val rewardAvailable = checkRewardAvailable(true, adContext)) {
                is Result.Failure -> rewardAvailable
                is Result.Success -> showRewardedAd(activity, adContext, placement)
            }
        }
        return when (rewardResult) {
            is Result.Success -> {
                rewardResult
            }

            is Result.Failure -> {
                // Every failure except DismissedBeforeRewardError is rewrapped as AdNotReadyError,
                // keeping only its message.
                when (rewardResult.error) {
                    is AdError.DismissedBeforeRewardError -> rewardResult
                    else -> Result.Failure(
                        AdError.AdNotReadyError(
                            rewardResult.error.message,
                        ),
                    )
                }
            }
        }
    }

    override suspend fun checkRewardAvailable(
        forceLoad: Boolean,
        adContext: PaywallSource,
    ): Result<AdError, AdRewardUpdate> {
        // If either launcher holds an ad, this returns Success(Expired) without waiting for any
        // load.
        if (primaryLoader.isCached(adContext) || secondaryLoader.isCached(adContext)) {
            // At most one refill starts, for the first empty launcher, and it is not awaited; when
            // both launchers are cached, nothing is launched.
            if (!primaryLoader.isCached(adContext)) {
                // Primary has no ad cached; load one in the background
                scope.launch { primaryLoader.checkRewardAvailable(true, adContext) }
            } else if (!secondaryLoader.isCached(adContext)) {
                // Secondary has no ad cached; load one in the background
                scope.launch { secondaryLoader.checkRewardAvailable(true, adContext) }
            }
            return Result.Success(AdRewardUpdate.Expired)
        }

        // Load with both loaders and take whichever finishes first
        val results = listOf(
            scope.async { primaryLoader.checkRewardAvailable(forceLoad, adContext) },
            scope.async { secondaryLoader.checkRewardAvailable(forceLoad, adContext) },
        )
        // The first load to finish decides the result, even when it is a Failure and the other
        // load might succeed; nothing cancels the slower load.
        return select {
            results.forEach { result ->
                result.onAwait { present -> present }
            }
        }
    }
}
