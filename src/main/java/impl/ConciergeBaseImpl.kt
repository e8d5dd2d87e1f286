package impl

import android.content.Context
import appinfo.AppInfo
import concierge.ConciergeBase
import concierge.ConciergeComponent

/**
 * The app's Concierge base: its [dependencies] (the Oracle settings), the supplier of the API
 * token and the default setup options. The app registers no environment, storage, shutdown or
 * lifecycle work of its own, so those members do nothing.
 */
internal class ConciergeBaseImpl(
    context: Context,
    val dependencies: ConciergeBase.Dependencies,
    val tokenSupplier: () -> String,
) : ConciergeBase() {

    override val environment: Environment = object : Environment {}

    override val storage: Storage = object : Storage {}

    override val callbacks: ShutdownCallback = object : ShutdownCallback {
        override fun onShutdown() {}
    }

    override val appVersion: () -> String = { AppInfo.versionName(context) }

    override val lifecycleListener: LifecycleListener = object : LifecycleListener {
        override fun onStart() {}

        override fun onStop() {}

        override fun onDestroy() {}
    }

    override val setupOptions: ConciergeComponent.SetupOptions = defaultSetupOptions

    override fun refresh() {}
}
