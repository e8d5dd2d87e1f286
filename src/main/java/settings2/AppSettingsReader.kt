/*
 * Answers the first-launch check with the preference that says whether default IME analytics
 * should be sent.
 */
package settings2

import app.settings.listener.ConsentChecker
import app.settings2.KeyboardPreferences

class AppSettingsReader(val appPreferences: KeyboardPreferences) : ConsentChecker{

    override fun isFirstLaunch() : Boolean {
        return appPreferences.shouldSendDefaultImeAnalytics()
    }
}
