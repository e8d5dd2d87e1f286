/*
 * Vibrates for a given length through the system Vibrator, choosing the API by platform version.
 */
package haptics

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import tb.Haptics

class VibratorHelper(context: Context) : Haptics, VibratorProvider {
    /**
     * Null when the system returns no vibrator service.
     */
    override val vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?


    override fun vibrate(durationMillis: Long) {
        // Skips the call when there is no vibrator or the duration is zero or less.
        if (vibrator?.hasVibrator() == true && durationMillis > 0L ) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // -1 asks for the default amplitude.
                vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, -1))
            }else{
                @Suppress("DEPRECATION")
                vibrator.vibrate(durationMillis)
            }

        }
    }
}
