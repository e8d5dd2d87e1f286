/*
 * Loads the rewarded-ads configuration synchronously when the view model starts, publishes a
 * Loaded state with its count, then sends a ShowPrompt action. The configuration is cached in a
 * field and read back through getRewardedAdsConfiguration, which loads it again, blocking the
 * caller, while the cache is empty.
 */
package com.gardazo.fonts.ads

import adlaunch.LaunchAdUseCase
import com.gardazo.fonts.keyboard.font.FontService
import kotlinx.coroutines.runBlocking
import rewardedads.RewardedAdsViewAction
import rewardedads.RewardedAdsViewState
import rewardedadsconfig.RewardedAdsConfiguration
import rewardedadsstate.RewardedAdsStateStore
import rewardedadsusecase.GetRewardedAdsConfigurationUseCase
import settings.AppSettings
import viewmodel.BaseViewModel

class RewardedAdsViewModel(
    private val fontService: FontService,
    private val appSettings: AppSettings?,
    private val launchAdUseCase: LaunchAdUseCase,
    private val getRewardedAdsConfigurationUseCase: GetRewardedAdsConfigurationUseCase,
    private val rewardedAdsState: RewardedAdsStateStore?
) : BaseViewModel<RewardedAdsViewState, RewardedAdsViewAction>() {

    /**
     * Filled in onInitialState; until then every getter call runs the use case again.
     */
    private var rewardedAdsConfiguration: RewardedAdsConfiguration? = null

    override fun onInitialState() {
        // runBlocking blocks the calling thread until the use case returns.
        rewardedAdsConfiguration = runBlocking {
            getRewardedAdsConfigurationUseCase.invoke()
        }

        val count = getRewardedAdsConfiguration().count
        setState(RewardedAdsViewState.Loaded(count))
        // The Loaded state is set before the prompt action is sent.
        showRewardedAdsPrompt()
    }

    // Falls back to loading the configuration when it has not been cached yet.
    fun getRewardedAdsConfiguration(): RewardedAdsConfiguration =
        rewardedAdsConfiguration ?: runBlocking {
            // This result is not stored, so the cache stays empty.
            getRewardedAdsConfigurationUseCase.invoke()
        }

    fun showRewardedAdsPrompt() {
        sendAction(RewardedAdsViewAction.ShowPrompt)
    }

    companion object {}
}
