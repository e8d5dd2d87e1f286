package tb

/** Plays vibration feedback. */
interface Haptics {
    fun vibrate(durationMillis: Long)
}
