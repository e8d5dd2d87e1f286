package pico.ramen

import app.analytics.LifecycleProvider
import applifecycle.AppLifecycleObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * A session events provider for Pico.
 * Maps the foreground state observed by the [AppLifecycleObserver] to session start and end events.
 *
 * @property appLifecycleObserver the [AppLifecycleObserver] from where to get the lifecycle events.
 */
class LifecyclePicoSessionProvider(private val appLifecycleObserver: AppLifecycleObserver) : LifecycleProvider {
    /**
     * True maps to START and false to END; repeated equal values pass through as repeated events.
     */
    override fun observeState(): Flow<LifecycleProvider.LifecycleState> = appLifecycleObserver.startedFlow.filterNotNull().map { isForeground -> if (isForeground) LifecycleProvider.LifecycleState.START else LifecycleProvider.LifecycleState.END }
}
