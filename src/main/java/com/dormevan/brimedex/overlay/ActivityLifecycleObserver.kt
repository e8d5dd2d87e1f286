/*
 * Turns lifecycle events into two plain callbacks: each ON_START runs onStartCallback and each
 * ON_DESTROY runs onDestroyCallback.
 */
package com.dormevan.brimedex.overlay

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ActivityLifecycleObserver(
    private val onStartCallback: () -> Unit,
    private val onDestroyCallback: () -> Unit,
) : LifecycleObserver {

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Keep
    fun onDestroy() {
        onDestroyCallback.invoke()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Keep
    fun onStart() {
        onStartCallback.invoke()
    }
}
