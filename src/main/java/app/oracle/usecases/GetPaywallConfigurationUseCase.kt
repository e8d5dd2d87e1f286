package app.oracle.usecases

import app.settings.ListSetting

/**
 * Gives the configuration of the paywall for the user's age group.
 */
interface GetPaywallConfigurationUseCase {
    suspend fun getPaywall(): ListSetting
}
