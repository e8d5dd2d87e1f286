package app.ads.port

import codes.Language
import keyboard.settings.KeyboardKeysSettings
import keyboard.settings.Theme
import kotlinx.coroutines.flow.Flow

interface AdRepository {
    suspend fun getToken(): String?
    suspend fun isAdFree(): Boolean
    suspend fun setConsent(consent: KeyboardKeysSettings)
    suspend fun getConsent(): Theme
    suspend fun getSettings(): KeyboardKeysSettings
    suspend fun getAdList(): List<Language>
    suspend fun setState(theme: Theme)
    /**
     * This is the only member that does not suspend, so it can be called outside a coroutine.
     */
    fun getAdsFlow(): Flow<List<Language>>
    suspend fun saveAds(ads: List<Language>)
    suspend fun setAdUnitId(id: String?)
    suspend fun refresh()
}
