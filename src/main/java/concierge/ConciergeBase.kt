/*
 * Abstract base pairing per-instance defaults with the members a subclass must supply.
 * Construction creates a marker, a lifecycle observer, setup options at all their defaults and a
 * custom id provider that yields no ids. Subclasses provide the environment, storage, shutdown
 * callbacks, app version, lifecycle listener and the setup options actually used.
 */
package concierge

import com.dormevan.base.lifecycle.AppLifecycleObserverImpl
import com.dormevan.concierge.domain.entities.Id
import customid.CustomIdProvider
import app.oracle.OracleStartupListener

@PublishedApi
internal abstract class ConciergeBase {
    class Marker

    public interface Dependencies {
        public val storage: OracleStartupListener?

        public val oracleBaseUrl: String

        public val optedOut: Boolean

        public val oracleValue: String
    }

    public interface Environment

    public interface ShutdownCallback {
        public fun onShutdown()
    }

    public interface LifecycleListener {
        public fun onStart()

        public fun onStop()

        public fun onDestroy()
    }

    public interface Storage

    class EmptyCustomIdProvider : CustomIdProvider {
        override suspend fun getCustomIds(): Set<Id.CustomId> = emptySet()
    }

    val marker = Marker()

    val lifecycleObserver = AppLifecycleObserverImpl()

    val defaultSetupOptions = ConciergeComponent.SetupOptions()

    val customIdProvider = EmptyCustomIdProvider()

    abstract fun refresh()

    abstract val environment: Environment

    abstract val storage: Storage

    abstract val callbacks: ShutdownCallback

    /**
     * This is a function rather than a String, so the version is read on each call.
     */
    abstract val appVersion: () -> String

    abstract val lifecycleListener: LifecycleListener

    abstract val setupOptions: ConciergeComponent.SetupOptions
}
