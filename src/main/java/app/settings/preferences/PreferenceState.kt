/*
 * Holds the loaded preference values of the settings screen as one immutable data class. Listeners
 * copy it with a single field changed and compare it by equality to decide whether to undo a
 * failed write.
 */
package app.settings.preferences

import keyboard.settings.Theme

sealed class PreferenceState {
    data class Loaded(
        val languages: List<String>,
        val isKeypressAudioEnabled: Boolean,
        val keypressAudioVolume: Float,
        val canVibrate: Boolean,
        val isVibrationOnKeypressEnabled: Boolean,
        val vibrationDurationMillisOnKeypress: Int,
        val isPopupOnKeypressEnabled: Boolean,
        val appTheme: Theme
    ) : PreferenceState() {
        /**
         * Prints every field under the name PreferenceState instead of the data-class default name
         * Loaded.
         */
        override fun toString(): String =
            "PreferenceState(languages=$languages, isKeypressAudioEnabled=$isKeypressAudioEnabled, " +
                "keypressAudioVolume=$keypressAudioVolume, canVibrate=$canVibrate, " +
                "isVibrationOnKeypressEnabled=$isVibrationOnKeypressEnabled, " +
                "vibrationDurationMillisOnKeypress=$vibrationDurationMillisOnKeypress, " +
                "isPopupOnKeypressEnabled=$isPopupOnKeypressEnabled, appTheme=$appTheme)"
    }
}
