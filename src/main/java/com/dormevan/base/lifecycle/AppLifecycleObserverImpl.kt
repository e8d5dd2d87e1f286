/*
 * Mirrors the app process's lifecycle into two state flows: once startObserving registers this
 * object with the process lifecycle owner, start/stop events set the started flag and resume/pause
 * events set the resumed flag. Both flows stay null until startObserving has been called and the
 * first matching event arrives.
 */
package com.dormevan.base.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import applifecycle.AppLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class AppLifecycleObserverImpl : AppLifecycleObserver, LifecycleEventObserver {
    private val started = MutableStateFlow<Boolean?>(null)

    override val startedFlow: StateFlow<Boolean?> = started.asStateFlow()

    private val resumed = MutableStateFlow<Boolean?>(null)

    val resumedFlow: StateFlow<Boolean?> = resumed.asStateFlow()

    private var observing = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> started.value = true
            Lifecycle.Event.ON_STOP -> started.value = false

            Lifecycle.Event.ON_RESUME -> resumed.value = true
            Lifecycle.Event.ON_PAUSE -> resumed.value = false

            else -> {
                // do nothing
            }
        }
    }

    private val scope = CoroutineScope(Dispatchers.Main)

    override fun startObserving() {
        // Guards against adding the observer twice; later calls return before launching anything.
        if (observing) return
        observing = true

        // The process lifecycle has to be observed from the main thread.
        scope.launch {
            // On registration the lifecycle replays events up to its current state, so both flows
            // get a value right away.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppLifecycleObserverImpl)
        }
    }
}
