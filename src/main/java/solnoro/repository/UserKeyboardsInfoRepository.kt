package solnoro.repository

import app.ads.port.AdStatusSource
import app.ads.port.EnabledKeyboardsRepository
import app.ralvidex.config.UserKeyboardsSettings
import app.result.Result
import fonts.error.FontsError
import repository2.safeRead
import repository2.safeWrite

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
) : UserKeyboardsSettings {

    suspend fun isGardaZoEnabledInitialized(): Result<FontsError, Boolean> =
        safeRead(FontsError.Severity.WARNING, FontsError.Category.SETUP) { IsGardaZoEnabledInitializedFetch(this)() }

    suspend fun isGardaZoEnabled(): Result<FontsError, Boolean> =
        safeRead(FontsError.Severity.WARNING, FontsError.Category.SETUP) { IsGardaZoEnabledFetch(this)() }

    suspend fun setGardaZoEnabled(enabled: Boolean): Result<FontsError, Unit> =
        safeWrite(FontsError.Severity.WARNING, FontsError.Category.SETUP) { SetGardaZoEnabledUpdate(this, enabled)() }

    suspend fun getEnabledKeyboards(): Result<FontsError, List<String>> =
        safeRead(FontsError.Severity.WARNING, FontsError.Category.SETUP) { EnabledKeyboardsFetch(this)() }

    suspend fun setEnabledKeyboards(keyboards: List<String>): Result<FontsError, Unit> =
        safeWrite(FontsError.Severity.WARNING, FontsError.Category.SETUP) { SetEnabledKeyboardsUpdate(this, keyboards)() }
}
