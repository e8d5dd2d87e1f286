/*
 * Test double whose flows tests set directly instead of following a real process lifecycle; both
 * start as true, and startObserving only runs the replaceable onStartObserving hook.
 */
package com.dormevan.base.lifecycle.testing

import applifecycle.AppLifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("MemberVisibilityCanBePrivate")
public class FakeAppLifecycleObserver : AppLifecycleObserver {

    public override fun startObserving() {
        onStartObserving()
    }

    public var started: MutableStateFlow<Boolean> = MutableStateFlow(true)

    public override val startedFlow: StateFlow<Boolean>
        get() = started

    public var resumed: MutableStateFlow<Boolean> = MutableStateFlow(true)

    // Invoked by [startObserving].
    public var onStartObserving: () -> Unit = {}
}
