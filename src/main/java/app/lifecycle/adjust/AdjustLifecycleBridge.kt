/*
 * Maps a foreground Boolean flow onto lifecycle events: LifecycleStateFlow wraps the observer's
 * isInForeground flow, and each collection goes upstream through a LifecycleStateCollector that
 * turns true into ON_RESUME and false into ON_PAUSE.
 */
package app.lifecycle.adjust

import app.core.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lifecycle.AppLifecycleObserver

/**
 * Exposes the app's foreground state as resume and pause lifecycle events.
 */
class AdjustLifecycleBridge(appLifecycleObserver: AppLifecycleObserver) : Lifecycle {
    val flow: LifecycleStateFlow = LifecycleStateFlow(appLifecycleObserver.isInForeground)

    class LifecycleStateFlow(private val upstream: Flow<Boolean>) :
        Flow<Lifecycle.Event> {
        override suspend fun collect(collector: FlowCollector<Lifecycle.Event>) {
            // Each call collects upstream anew, so separate collectors share no state in this
            // wrapper.
            upstream.collect(LifecycleStateCollector(collector))
        }

        class LifecycleStateCollector(private val collector: FlowCollector<Lifecycle.Event>) :
            FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(if (value) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE)
            }
        }
    }
}
