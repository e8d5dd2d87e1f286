package app.oracle.usecases

import app.settings.EmptyToggleSetting

/**
 * Gives the configuration of the notification banner for the user's age group.
 */
interface GetNotificationBannerConfigurationUseCase {
    suspend fun getConfiguration(): EmptyToggleSetting
}
