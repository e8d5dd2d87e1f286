/*
 * Wraps LoadBannerAdsCoroutine so the load runs on Dispatchers.Default and the caller resumes in
 * its own context when it finishes.
 */
package app.keyboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine to load banner ads configuration.
 */
class BannerAdsConfigCoroutine(private val service: LegacyFontsInputMethodService) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            LoadBannerAdsCoroutine(service).run()
        }
    }
}
