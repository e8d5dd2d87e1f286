/*
 * Sets dailyFontsUnlockPromptDismissCount to zero, undoing every increment made by
 * IncrementDailyFontsUnlockPromptDismissCount.
 */
package app.ralvidex.data

import com.gardazo.fonts.UserProgress

internal object ResetDailyFontsUnlockPromptDismissCount : (UserProgress.Builder) -> Unit {

    override fun invoke(builder: UserProgress.Builder) {
        builder.dailyFontsUnlockPromptDismissCount = 0
    }
}
