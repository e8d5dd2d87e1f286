package com.gardazo.fonts.keyboard.keyboardfiredactivity

import com.gardazo.fonts.app.navigation.NavigationTriggerPoint

/**
 * Gives each NavigationTriggerPoint a code from 1 to 6, and showAlternate matters only for
 * Onboarding. The when has no else, so adding a subtype forces a new code.
 */
fun NavigationTriggerPoint.toContentCode(showAlternate: Boolean): Int = when (this) {
    NavigationTriggerPoint.Onboarding -> when (showAlternate) {
        true -> 3
        false -> 4
    }
    is NavigationTriggerPoint.FontUnlock -> 6
    is NavigationTriggerPoint.KeyboardThemeUnlock -> 5
    is NavigationTriggerPoint.DailyFontsUnlockPrompt -> when {
        isDismissible -> 1
        else -> 2
    }
}
