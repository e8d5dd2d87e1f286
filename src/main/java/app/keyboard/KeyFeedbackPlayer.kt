/*
 * Gives key-press feedback from the keyboard preferences: an optional vibration of the configured
 * length, then a sound effect picked by key code, played only when the ringer is in normal mode.
 */
package app.keyboard

import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import logging.Logger
import app.settings2.KeyboardPreferences

/**
 * Plays vibration and sound feedback for key presses.
 */
class KeyFeedbackPlayer(context: Context, private val preferences: KeyboardPreferences) {

    /**
     * Both services are nullable, so a missing service simply skips that kind of feedback through
     * the safe calls.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    fun playKeyFeedback(keyCode: Int) {
        if (preferences.isKeypressVibrate) {
            val duration = preferences.getKeypressVibrateDurationMs()

            // A negative duration skips vibration entirely; zero is still passed to vibrate.
            if (duration >= 0) {
                try {
                    vibrator?.vibrate(duration.toLong())
                } catch (exception: NullPointerException) {
                    Logger.error(exception, "NPE during .vibrate call")
                }
            }
        }

        // The volume is read on every call, even when no sound ends up playing.
        val volume = preferences.getKeypressAudioFeedbackVolume()

        val audioManager = this.audioManager
        // Silent and vibrate ringer modes mute the sound, and a null audio manager also fails this
        // comparison.
        if (audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL && preferences.isKeypressAudioFeedback) {

            // Any key code other than the three listed falls back to the standard keypress effect.
            val soundEffect = when (keyCode) {
                32 -> AudioManager.FX_KEYPRESS_SPACEBAR // space
                10 -> AudioManager.FX_KEYPRESS_RETURN // enter
                -5 -> AudioManager.FX_KEYPRESS_DELETE // delete
                else -> AudioManager.FX_KEYPRESS_STANDARD
            }

            audioManager.playSoundEffect(soundEffect, volume)
        }
    }
}
