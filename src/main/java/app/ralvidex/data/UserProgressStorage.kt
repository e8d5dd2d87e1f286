/*
 * Wraps a DataStore of UserProgress records: each getter reads a snapshot, falling back to the
 * default instance, and each setter writes through the update extension. Most getters check a
 * field's presence before trusting its value, and turn absent or non-positive values into 0, null
 * or a fallback string. Two setters notify the settings listener only after their store update
 * returns. The age flag is exposed through the AdConfigHolder override.
 */
package app.ralvidex.data

import androidx.datastore.core.DataStore
import appstate.AppVersionProvider
import com.gardazo.fonts.UserProgress
import app.datastore.read
import app.datastore.update
import app.settings.listener.ConsentChecker
import app.settings.listener.SettingsChangeListener
import app.ads.port.AdConfigHolder
import java.util.Date

class UserProgressStorage(
        val userProgressDS: DataStore<UserProgress>,
        private val appPreferencesSetter: SettingsChangeListener,
        private val consentChecker: ConsentChecker,
        private val appVersionProvider: AppVersionProvider,
) : AdConfigHolder {

    suspend fun setFirstVersionInstalled(firstVersionInstalled: String) {
        userProgressDS.update {
            setFirstVersionInstalled(firstVersionInstalled)
        }
    }

    suspend fun setHasReachedOnboarding(hasReachedOnboarding: Boolean) {
        // only ever switches the flag on, never back off
        userProgressDS.update {
            if (this.hasReachedOnboarding == false)
                setHasReachedOnboarding(hasReachedOnboarding)
        }

    }

    suspend fun getHasUserCompletedOnboarding(): Boolean {
            val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())
            return userProgress.hasUserCompletedOnboarding
    }

    suspend fun isFirstVersionInstalledInitialized(): Boolean {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())
        return userProgress.hasFirstVersionInstalled()
    }

    suspend fun isUserAgeOverMinimumForLoggingInitialized(): Boolean {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())
        return userProgress.hasIsUserAgeOverMinimumForLogging()
    }

    suspend fun getFirstVersionInstalled(): String {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())
        // The checks run in order: a stored value always wins. Without one, a first launch reports
        // the running version name, and every other launch gets "0.0.0".
        return when {
            userProgress.hasFirstVersionInstalled() -> userProgress.firstVersionInstalled
            consentChecker.isFirstLaunch() -> appVersionProvider.getVersionName()
            else -> "0.0.0"
        }
    }

    suspend fun getBspAppRedirectPromptShownCount(): Int {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())
        // The stored count is narrowed with toInt. A field that was never set yields 0.
        return if (userProgress.hasBspAppRedirectPromptShownCount()) userProgress.bspAppRedirectPromptShownCount.toInt() else 0
    }

    suspend fun getDailyFontsUnlockPromptDismissCount(): Int {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())
        return if (userProgress.hasDailyFontsUnlockPromptDismissCount()) userProgress.dailyFontsUnlockPromptDismissCount else 0
    }

    /**
     * the undefined date value is 0L when nothing was set,
     * null should be returned in such a case
     */
    suspend fun getLastShownBspAppRedirectPromptDate(): Date? {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())
        // Both presence and a positive value are required, so a stored 0 still yields null.
        return if (userProgress.hasLastShownBspAppRedirectPromptDate() && userProgress.lastShownBspAppRedirectPromptDate > 0) Date(userProgress.lastShownBspAppRedirectPromptDate) else null
    }

    /**
     * the undefined date value is 0L when nothing was set,
     * null should be returned in such a case
     */
    suspend fun getLastUsedKeyboardDate(): Date? {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())

        // No presence check is made here. An unset field reads as 0, and the > 0 test alone maps
        // it to null.
        return if (userProgress.lastUsedKeyboardDate > 0) Date(userProgress.lastUsedKeyboardDate) else null
    }

    suspend fun getNextDailyFontsUnlockPromptShowDate(): Date? {
        val userProgress = userProgressDS.read(UserProgress.getDefaultInstance())

        return if (userProgress.nextDailyFontsUnlockPromptShowDate > 0) Date(userProgress.nextDailyFontsUnlockPromptShowDate) else null
    }

    suspend fun setLanguagesSetupCompleted(done: Boolean) {
        // The store is written before the listener is called, so the listener only runs once the
        // update call has returned.
        userProgressDS.update { setIsLanguageSetupDone(done) }
        appPreferencesSetter.onLanguageSetupDoneChanged(done)
    }
    suspend fun setHasUserAcceptedToSAndPPAtLeastOnce(hasUserAcceptedToSAndPPAtLeastOnce: Boolean) {
        userProgressDS.update { setHasUserAcceptedToSAndPP(hasUserAcceptedToSAndPPAtLeastOnce) }
        appPreferencesSetter.onHasUserAcceptedTosAndPpChanged(hasUserAcceptedToSAndPPAtLeastOnce)
    }

    suspend fun isLanguagesSetupCompleted(): Boolean = userProgressDS.read(UserProgress.getDefaultInstance()).run {
        // A present field is returned as stored. A missing one makes this getter write false, so
        // asking the question mutates the store the first time.
        if (hasIsLanguageSetupDone()) {
            isLanguageSetupDone
        } else {
            // persist the default so the flag counts as set from now on
            userProgressDS.update {
                setIsLanguageSetupDone(false)
            }
            false
        }
    }

    override suspend fun isUserAgeOverMinimumForLogging(): Boolean {
        // No presence check is made here, so an unset field returns the proto default, false.
        // isUserAgeOverMinimumForLoggingInitialized tells the two cases apart.
        return userProgressDS.read(UserProgress.getDefaultInstance()).isUserAgeOverMinimumForLogging
    }

}
