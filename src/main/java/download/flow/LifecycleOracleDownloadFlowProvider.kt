package download.flow

import app.oracle.OracleStartupListener
import com.dormevan.base.lifecycle.AppLifecycleObserverImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ks.n_2
import lifecycle.AppLifecycleObserver

/**
 * Construction throws ClassCastException unless the observer is an AppLifecycleObserverImpl, since
 * only that type exposes lifecycleFlow.
 */
class LifecycleOracleDownloadFlowProvider(appLifecycleObserver: AppLifecycleObserver): OracleStartupListener {

    // Emits once for every lifecycle value that is true.
    override val setupFlow: Flow<Unit> =
        n_2((appLifecycleObserver as AppLifecycleObserverImpl).lifecycleFlow.filter { it }).map {}
}
