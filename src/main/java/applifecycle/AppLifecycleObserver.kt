package applifecycle

import kotlinx.coroutines.flow.StateFlow

/**
 * Observes whether the app is started (in the foreground).
 */
interface AppLifecycleObserver {

    /** True while the app is started, false once stopped; null before the first event. */
    val startedFlow: StateFlow<Boolean?>

    /** Starts observing the process lifecycle. */
    fun startObserving()
}
