package com.gardazo.fonts.app.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What led to a paywall or rewarded-ads screen; passed to those screens as a navigation argument.
 */
sealed class NavigationTriggerPoint : Parcelable {
    @Parcelize
    object Onboarding : NavigationTriggerPoint()

    @Parcelize
    data class FontUnlock(val selectedFontName: String) : NavigationTriggerPoint()

    @Parcelize
    data class KeyboardThemeUnlock(val selectedKeyboardThemeId: String?) : NavigationTriggerPoint()

    @Parcelize
    data class DailyFontsUnlockPrompt(val isDismissible: Boolean) : NavigationTriggerPoint()
}
