/*
 * Forwards lifecycle states from a LifecycleProvider to the session manager. run suspends while
 * collecting observeState() until that flow completes or the caller's coroutine is cancelled.
 * StateCollector maps START to handleSessionStart and END to handleSessionStop.
 */
package app.session

import app.analytics.LifecycleProvider
import kotlinx.coroutines.flow.FlowCollector

class SessionProviderCollector(
    private val sessionProvider: LifecycleProvider,
    private val sessionManager: PicoSessionManagerImpl
) {
    suspend fun run() {
        sessionProvider
            .observeState()
            .collect(StateCollector(sessionManager))
    }

    class StateCollector(private val sessionManager: PicoSessionManagerImpl) : FlowCollector<LifecycleProvider.LifecycleState> {
        override suspend fun emit(value: LifecycleProvider.LifecycleState) {
            when (value) {
                LifecycleProvider.LifecycleState.START -> sessionManager.handleSessionStart()
                LifecycleProvider.LifecycleState.END -> sessionManager.handleSessionStop()
            }
        }
    }
}
