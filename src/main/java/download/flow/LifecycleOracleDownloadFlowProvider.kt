package download.flow

import app.oracle.OracleStartupListener
import com.dormevan.base.lifecycle.AppLifecycleObserverImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import applifecycle.AppLifecycleObserver

/**
 * Construction throws ClassCastException unless the observer is an AppLifecycleObserverImpl.
 */
class LifecycleOracleDownloadFlowProvider(appLifecycleObserver: AppLifecycleObserver): OracleStartupListener {

    // Emits once each time the app is started.
    override val setupFlow: Flow<Unit> =
        (appLifecycleObserver as AppLifecycleObserverImpl).startedFlow.filter { it == true }.map {}
}
