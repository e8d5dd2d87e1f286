/*
 * Mutable holder for keypress feedback options: audio with volume, vibration with duration,
 * popups.
 */
package keyboard.settings

data class KeyboardKeysSettings(
    var isKeypressAudioEnabled: Boolean,
    var keypressAudioVolume: Float,
    var isVibrationOnKeypressEnabled: Boolean,
    var vibrationDurationMillisOnKeypress: Int,
    var isPopupOnKeypressEnabled: Boolean,
)
