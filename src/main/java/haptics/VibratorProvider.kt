package haptics

import android.os.Vibrator

/** Gives the device's vibrator, or null when it has none. */
interface VibratorProvider {
    val vibrator: Vibrator?
}
