package app.oracle.usecases

import app.settings.IntCategorySetting

/**
 * Gives the configuration of the rate us fake door prompt for the user's age group.
 */
interface GetRateUsFakeDoorPromptConfigurationUseCase {
    suspend fun getConfiguration(): IntCategorySetting
}
