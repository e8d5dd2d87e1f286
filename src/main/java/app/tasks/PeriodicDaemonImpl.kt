/*
 * Loop that, after the first start, repeatedly asks delayConditioner what to do: on a repeat
 * result it waits the policy's delay and asks again, and on a stop result it resets the policy and
 * waits until a later start call wakes it.
 */
package app.tasks

import app.flow.AppDispatchers
import app.flow.FlowSource
import app.flow.RetryStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class PeriodicDaemonImpl<DelayConditioner>(
    private val delayPolicy: DelayPolicy<DelayConditioner>,
    dispatcherProvider: AppDispatchers,
    private val delayConditioner: FlowSource<DelayConditioner>
) {
    private val signal = Channel<Unit>(1)

    private val scope = CoroutineScope(dispatcherProvider.computation())

    private var started = AtomicBoolean(false)

    fun start() {
        if (!started.getAndSet(true)) {
            scope.launch {
                while (true) {
                    when (val res = delayConditioner.produce()) {
                        is RetryStrategy.StopStrategy -> {
                            delayPolicy.reset()
                            signal.receive()
                        }

                        is RetryStrategy.RepeatStrategy -> {
                            delay(delayPolicy.getDelay(res.delayConditioner))
                        }
                    }
                }
            }
        } else {
            // Capacity 1 merges repeated calls into one signal; a signal sent while repeating
            // stays buffered, so the next stop result resumes at once.
            signal.trySend(Unit)
        }
    }
}
