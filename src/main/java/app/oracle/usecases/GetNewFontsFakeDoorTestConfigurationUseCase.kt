package app.oracle.usecases

import app.settings.OptionalToggleSetting

/**
 * Gives the configuration of the new fonts fake door test for the user's age group.
 */
interface GetNewFontsFakeDoorTestConfigurationUseCase {
    suspend fun getConfiguration(): OptionalToggleSetting
}
