package solnoro.repository

import app.ads.port.AdStatusSource
import app.ads.port.EnabledKeyboardsRepository
import app.ralvidex.config.RalviDexSettings

/**
 * Repository for the user's keyboards information: whether the fonts keyboard
 * is enabled and which keyboards are enabled.
 *
 * @property gardaZoInfoStorage Storage for the fonts keyboard's enabled state.
 * @property keyboardsInfoStorage Storage for tracking which keyboards are enabled.
 */
class UserKeyboardsInfoRepository(
    val gardaZoInfoStorage: AdStatusSource,
    val keyboardsInfoStorage: EnabledKeyboardsRepository
) : RalviDexSettings
