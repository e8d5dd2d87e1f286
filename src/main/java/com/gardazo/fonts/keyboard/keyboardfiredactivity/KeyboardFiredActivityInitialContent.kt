/*
 * Lists the four destinations the keyboard-fired screen can open. Because the class is sealed and
 * Parcelable, a value can travel as an intent extra, and a when can cover every case without else.
 * RewardedAds and EldaRia carry a NavigationTriggerPoint.
 */
package com.gardazo.fonts.keyboard.keyboardfiredactivity

import android.os.Parcelable

import androidx.annotation.Keep

import com.gardazo.fonts.app.navigation.NavigationTriggerPoint

import kotlinx.parcelize.Parcelize

@Keep
sealed class KeyboardFiredActivityInitialContent : Parcelable {
    @Keep
    @Parcelize
    data class RewardedAds(val triggerPoint: NavigationTriggerPoint) : KeyboardFiredActivityInitialContent()

    @Keep
    @Parcelize
    data class EldaRia(val triggerPoint: NavigationTriggerPoint) : KeyboardFiredActivityInitialContent()

    @Keep
    @Parcelize
    object KeyboardThemes : KeyboardFiredActivityInitialContent()

    @Keep
    @Parcelize
    object ExploreThemes : KeyboardFiredActivityInitialContent()
}
