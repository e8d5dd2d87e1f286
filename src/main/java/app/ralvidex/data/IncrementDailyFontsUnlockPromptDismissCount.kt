/*
 * Adds one to dailyFontsUnlockPromptDismissCount on a UserProgress builder;
 * ResetDailyFontsUnlockPromptDismissCount sets this field back to zero.
 */
package app.ralvidex.data

import com.gardazo.fonts.UserProgress

internal object IncrementDailyFontsUnlockPromptDismissCount : (UserProgress.Builder) -> Unit {

    override fun invoke(builder: UserProgress.Builder) {
        builder.dailyFontsUnlockPromptDismissCount = builder.dailyFontsUnlockPromptDismissCount + 1
    }
}
