package app.pico.upload

import kotlin.math.min

/**
 * The delay after each error in a row: [initialDelayMillis] first, then [multiplier] times the last
 * one, up to [maxDelayMillis]. [reset] starts over.
 */
internal class BackoffSignal(
    private val initialDelayMillis: Long,
    private val maxDelayMillis: Long,
    private val multiplier: Double,
) : Signal<Unit> {

    private var nextDelayMillis = initialDelayMillis

    override fun reset() {
        nextDelayMillis = initialDelayMillis
    }

    override fun getDelay(delayConditioner: Unit): Long = nextDelayMillis.also {
        nextDelayMillis = min((it * multiplier).toLong(), maxDelayMillis)
    }
}
