package app.oracle.usecases

import app.settings.RewardSetting

/**
 * Gives the configuration of the locked fonts monetization for the user's age group.
 */
interface GetLockedFontsMonetizationConfigurationUseCase {
    suspend fun getConfiguration(): RewardSetting
}
